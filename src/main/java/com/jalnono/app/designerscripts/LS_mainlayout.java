/*
 * Splits the screen vertically between two views. main_panel takes the top 85% and wobblemenu1 the
 * bottom 15%, both at full width, after the usual 0.3 scale pass.
 */
package com.jalnono.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mainlayout{

public static void LS_general(BA ba, View _rootview, LayoutValues _lv, Map _specificlayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _vws, int _width, int _height, float _scale) throws Exception{
double _mratio = 0.3;
LayoutBuilder.setScaleRate(_mratio);
LayoutBuilder.scaleAll(_vws);
_vws.get((Object)("main_panel")).vw.setWidth((int) ((_width*1)));
_vws.get((Object)("main_panel")).vw.setHeight((int) ((_height*0.85)));
_vws.get((Object)("main_panel")).vw.setLeft((int) (0));
_vws.get((Object)("main_panel")).vw.setTop((int) (0));
_vws.get((Object)("wobblemenu1")).vw.setWidth((int) ((_width*1)));
_vws.get((Object)("wobblemenu1")).vw.setHeight((int) ((_height*0.15)));
_vws.get((Object)("wobblemenu1")).vw.setLeft((int) (0));
// Measures from the bottom so the two areas meet exactly. With _height 1920, wobblemenu1 is 288
// tall and starts at 1632, which is where main_panel ends.
_vws.get((Object)("wobblemenu1")).vw.setTop((int) (((_height*1)-_vws.get((Object)("wobblemenu1")).vw.getHeight())));
return;
}
}
