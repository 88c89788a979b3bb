/*
 * Runs the general layout step for this layout: it sets the builder's scale rate to 0.3, then
 * scales every view in the given name-to-view map.
 */
package com.velnofen.superuniversaltvremotecontrol.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_a {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
	}

}
