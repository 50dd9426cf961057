/*
 * Centers msgpanel on the screen at 95% of the width and 25% of the height. It then places msgtext
 * and msgimage inside the panel relative to its size. The panel must be sized first because both
 * child views read its width and height.
 */
package com.jalnono.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_msglayout{

public static void LS_general(BA ba, View _rootview, LayoutValues _lv, Map _specificlayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _vws, int _width, int _height, float _scale) throws Exception{
double _mratio = 0.3;
LayoutBuilder.setScaleRate(_mratio);
LayoutBuilder.scaleAll(_vws);
_vws.get((Object)("msgpanel")).vw.setWidth((int) ((_width*.95)));
_vws.get((Object)("msgpanel")).vw.setHeight((int) ((_height*.25)));
_vws.get((Object)("msgpanel")).vw.setLeft((int) (((_width*0.5)-(_vws.get((Object)("msgpanel")).vw.getWidth()/2))));
// With 1080x1920 the panel is 1026x480 and sits at left 27, top 720.
_vws.get((Object)("msgpanel")).vw.setTop((int) (((_height*0.5)-(_vws.get((Object)("msgpanel")).vw.getHeight()/2))));
_vws.get((Object)("msgtext")).vw.setWidth((int) ((_vws.get((Object)("msgpanel")).vw.getWidth()-(20.0*_scale))));
// The text takes 70% of the panel height, minus its two 10*_scale insets. This leaves the lower
// part of the panel for msgimage.
_vws.get((Object)("msgtext")).vw.setHeight((int) (((_vws.get((Object)("msgpanel")).vw.getHeight()*0.7)-(20.0*_scale))));
_vws.get((Object)("msgtext")).vw.setLeft((int) (10.0*_scale));
_vws.get((Object)("msgtext")).vw.setTop((int) (10.0*_scale));
_vws.get((Object)("msgimage")).vw.setLeft(_vws.get((Object)("msgtext")).vw.getLeft());
// msgimage keeps the size it had after scaleAll. Only its position is set, with its bottom
// 5*_scale above the panel's bottom and its left edge aligned to msgtext.
_vws.get((Object)("msgimage")).vw.setTop((int) ((_vws.get((Object)("msgpanel")).vw.getHeight()-(5.0*_scale))-_vws.get((Object)("msgimage")).vw.getHeight()));
return;
}
}
