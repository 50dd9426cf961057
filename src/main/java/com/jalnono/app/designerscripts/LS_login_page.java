/*
 * Sizes and positions the login page views from the screen width, height and scale passed in. It
 * first sets a scale rate of 0.3 and scales all views in the map, then overrides their bounds one
 * view at a time. Each later view reads the bounds already written for earlier ones (panel1,
 * panel2, input_btn), so the order of the statements matters. The result puts the logo near the
 * top, panel2 ending at the vertical midpoint, and the button and help label below it.
 */
package com.jalnono.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_login_page{

public static void LS_general(BA ba, View _rootview, LayoutValues _lv, Map _specificlayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _vws, int _width, int _height, float _scale) throws Exception{
double _mratio = 0.3;
// The rate must be set before scaleAll runs so that the scaling uses 0.3.
LayoutBuilder.setScaleRate(_mratio);
LayoutBuilder.scaleAll(_vws);
_vws.get((Object)("panel1")).vw.setWidth((int) ((_width*1)));
_vws.get((Object)("panel1")).vw.setHeight((int) ((_height*1)));
_vws.get((Object)("panel1")).vw.setLeft((int) (0));
_vws.get((Object)("panel1")).vw.setTop((int) (0));
_vws.get((Object)("logo")).vw.setWidth((int) ((_width*0.3)));
_vws.get((Object)("logo")).vw.setHeight((int) ((_width*0.3)));
// Centers the logo in panel1. With _width 1080 the logo is 324 wide and its left is 540 - 162 =
// 378.
_vws.get((Object)("logo")).vw.setLeft((int) (((_vws.get((Object)("panel1")).vw.getWidth()*0.5)-(_vws.get((Object)("logo")).vw.getWidth()/2))));
_vws.get((Object)("logo")).vw.setTop((int) ((_vws.get((Object)("panel1")).vw.getTop()+(_height*0.05))));
_vws.get((Object)("panel2")).vw.setWidth((int) ((_width*0.8)));
_vws.get((Object)("panel2")).vw.setHeight((int) ((_height*.1)));
_vws.get((Object)("panel2")).vw.setLeft((int) (((_width*0.5)-(_vws.get((Object)("panel2")).vw.getWidth()/2))));
_vws.get((Object)("panel2")).vw.setTop((int) ((5.0*_scale)));
// This replaces the top set on the line above, so panel2's bottom edge sits on the midpoint. With
// _height 1920: 960 - 192 = 768.
_vws.get((Object)("panel2")).vw.setTop((int) (((_height*0.5)-(_vws.get((Object)("panel2")).vw.getHeight()))));
_vws.get((Object)("label1")).vw.setWidth((int) ((_width*0.9)));
// label1's own height is not set here, so the height left by scaleAll decides how far above panel2
// it starts.
_vws.get((Object)("label1")).vw.setTop((int) (((_vws.get((Object)("panel2")).vw.getTop()-(10.0*_scale))-_vws.get((Object)("label1")).vw.getHeight())));
_vws.get((Object)("label1")).vw.setLeft((int) ((_width*0.05)));
_vws.get((Object)("user")).vw.setWidth(_vws.get((Object)("panel2")).vw.getWidth());
_vws.get((Object)("user")).vw.setHeight(_vws.get((Object)("panel2")).vw.getHeight());
// The user view fills panel2's size and sits at the origin of the view that contains it.
_vws.get((Object)("user")).vw.setLeft((int) (0));
_vws.get((Object)("user")).vw.setTop((int) (0));
_vws.get((Object)("input_btn")).vw.setWidth(_vws.get((Object)("panel2")).vw.getWidth());
_vws.get((Object)("input_btn")).vw.setHeight((int) ((_vws.get((Object)("panel2")).vw.getHeight()-(10.0*_scale))));
_vws.get((Object)("input_btn")).vw.setLeft((int) (((_width*0.5)-(_vws.get((Object)("input_btn")).vw.getWidth()/2))));
// Starts 10*_scale below the midpoint, leaving a gap under panel2's bottom edge.
_vws.get((Object)("input_btn")).vw.setTop((int) (((_height*0.5)+(10.0*_scale))));
_vws.get((Object)("help_lbl")).vw.setWidth((int) ((_vws.get((Object)("input_btn")).vw.getWidth()/(double)2)));
_vws.get((Object)("help_lbl")).vw.setHeight(_vws.get((Object)("input_btn")).vw.getHeight());
// Centered in panel1 using half of its own width. With a 432-wide help_lbl on a 1080 panel1, the
// left is 540 - 216 = 324.
_vws.get((Object)("help_lbl")).vw.setLeft((int) (((_vws.get((Object)("panel1")).vw.getWidth()/(double)2)-(_vws.get((Object)("help_lbl")).vw.getWidth()/2))));
_vws.get((Object)("help_lbl")).vw.setTop((int) (((_vws.get((Object)("input_btn")).vw.getTop()+_vws.get((Object)("input_btn")).vw.getHeight())+(_height*0.03))));
return;
}
}
