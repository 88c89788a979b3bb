/*
 * Applies the general layout step for the control layout: it fixes the scale rate at 0.3 before
 * scaling all of the views passed in.
 */
package com.velnofen.superuniversaltvremotecontrol.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_control {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
			int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
	}

}
