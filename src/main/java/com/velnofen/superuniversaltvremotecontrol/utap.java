package com.velnofen.superuniversaltvremotecontrol;

import anywheresoftware.b4a.BA;

/**
 * Code module with the helpers that main and setting share.
 */
public class utap {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The store link of this app, for example market://details?id=com.velnofen.superuniversaltvremotecontrol.
 */
public static String  _getapplink(BA _ba) throws Exception{
return "market://details?id="+BA.applicationContext.getPackageName();
}
public static String  _openapplink(BA _ba,String _link) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_link);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_i.getObject()));
return "";
}
/**
 * Gives a settings row its touch look: setting's pressed colour while pressed, transparent
 * otherwise (no state of the list matches then).
 */
public static String  _styleitem(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_sld.AddState(android.R.attr.state_pressed,new android.graphics.drawable.ColorDrawable(setting._pressed_color));
_view.setBackground(_sld.getObject());
return "";
}
}
