/*
 * Lays out the second login page for the screen size and scale passed in. After the same 0.3 scale
 * step it places a logo near the top and panel2 ending at the vertical midpoint. It then stacks
 * resendsms, login_btn and change_number downward from panel2's bottom, each one reading the
 * bounds of the view above it. Last, login_msg fills the space between the logo and panel2.
 * Because the code reads bounds set earlier in the method, the statements must keep this order.
 */
package com.jalnono.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_login_page2{

public static void LS_general(BA ba, View _rootview, LayoutValues _lv, Map _specificlayouts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _vws, int _width, int _height, float _scale) throws Exception{
double _mratio = 0.3;
LayoutBuilder.setScaleRate(_mratio);
LayoutBuilder.scaleAll(_vws);
_vws.get((Object)("panel1")).vw.setWidth((int) ((_width*1)));
_vws.get((Object)("panel1")).vw.setHeight((int) ((_height*1)));
_vws.get((Object)("panel1")).vw.setLeft((int) (0));
_vws.get((Object)("panel1")).vw.setTop((int) (0));
_vws.get((Object)("logo")).vw.setWidth((int) ((_width*.25)));
_vws.get((Object)("logo")).vw.setHeight((int) ((_width*.25)));
// With _width 1080 the logo is 270 wide, so its left is 540 - 135 = 405.
_vws.get((Object)("logo")).vw.setLeft((int) (((_vws.get((Object)("panel1")).vw.getWidth()*0.5)-(_vws.get((Object)("logo")).vw.getWidth()/2))));
_vws.get((Object)("logo")).vw.setTop((int) ((_vws.get((Object)("panel1")).vw.getTop()+(_height*0.05))));
_vws.get((Object)("panel2")).vw.setWidth((int) ((_width*0.8)));
_vws.get((Object)("panel2")).vw.setHeight((int) ((_height*.1)));
_vws.get((Object)("panel2")).vw.setLeft((int) (((_width*.5)-(_vws.get((Object)("panel2")).vw.getWidth()/2))));
_vws.get((Object)("panel2")).vw.setTop((int) ((5.0*_scale)));
// This overrides the top from the line above. With _height 1920, panel2 runs from 768 to 960.
_vws.get((Object)("panel2")).vw.setTop((int) (((_height*.5)-_vws.get((Object)("panel2")).vw.getHeight())));
_vws.get((Object)("code")).vw.setWidth(_vws.get((Object)("panel2")).vw.getWidth());
_vws.get((Object)("code")).vw.setHeight(_vws.get((Object)("panel2")).vw.getHeight());
// code matches panel2's size and sits at the origin of its containing view.
_vws.get((Object)("code")).vw.setLeft((int) (0));
_vws.get((Object)("code")).vw.setTop((int) (0));
_vws.get((Object)("resendsms")).vw.setWidth(_vws.get((Object)("panel2")).vw.getWidth());
_vws.get((Object)("resendsms")).vw.setHeight((int) ((_vws.get((Object)("panel2")).vw.getHeight()-(10.0*_scale))));
_vws.get((Object)("resendsms")).vw.setLeft((int) (((_width*.5)-(_vws.get((Object)("resendsms")).vw.getWidth()/2))));
// Placed 5*_scale below panel2's bottom, for example 960 + 15 = 975 when _scale is 3.
_vws.get((Object)("resendsms")).vw.setTop((int) (((_vws.get((Object)("panel2")).vw.getTop()+_vws.get((Object)("panel2")).vw.getHeight())+(5.0*_scale))));
_vws.get((Object)("login_btn")).vw.setWidth(_vws.get((Object)("panel2")).vw.getWidth());
_vws.get((Object)("login_btn")).vw.setHeight((int) ((_vws.get((Object)("panel2")).vw.getHeight()-(10.0*_scale))));
_vws.get((Object)("login_btn")).vw.setLeft((int) (((_width*0.5)-(_vws.get((Object)("login_btn")).vw.getWidth()/2))));
// Chained to resendsms's final bounds, so resendsms must be placed first.
_vws.get((Object)("login_btn")).vw.setTop((int) (((_vws.get((Object)("resendsms")).vw.getTop()+_vws.get((Object)("resendsms")).vw.getHeight())+(10.0*_scale))));
// Half the width of code. code has panel2's width, so with _width 1080 this is 864 / 2 = 432.
_vws.get((Object)("change_number")).vw.setWidth((int) ((_vws.get((Object)("code")).vw.getWidth()/(double)2)));
_vws.get((Object)("change_number")).vw.setHeight(_vws.get((Object)("code")).vw.getHeight());
_vws.get((Object)("change_number")).vw.setLeft((int) (((_vws.get((Object)("panel1")).vw.getWidth()/(double)2)-(_vws.get((Object)("change_number")).vw.getWidth()/2))));
_vws.get((Object)("change_number")).vw.setTop((int) (((_vws.get((Object)("login_btn")).vw.getTop()+_vws.get((Object)("login_btn")).vw.getHeight())+(_height*0.03))));
_vws.get((Object)("login_msg")).vw.setWidth((int) ((_width*0.8)));
// Height is the gap between the logo's bottom and panel2's top, less 10*_scale. With 1080x1920 and
// _scale 3: the logo's bottom is 96 + 270 = 366, so the height is 768 - 366 - 30 = 372.
_vws.get((Object)("login_msg")).vw.setHeight((int) ((_vws.get((Object)("panel2")).vw.getTop()-(_vws.get((Object)("logo")).vw.getTop()+_vws.get((Object)("logo")).vw.getHeight()))-(10.0*_scale)));
_vws.get((Object)("login_msg")).vw.setLeft((int) (_vws.get((Object)("panel2")).vw.getLeft()));
// Ends 5*_scale above panel2. In the example above the top is 768 - 15 - 372 = 381, which is 15
// below the logo. The leftover margin is therefore split evenly above and below login_msg.
_vws.get((Object)("login_msg")).vw.setTop((int) (((_vws.get((Object)("panel2")).vw.getTop()-(5.0*_scale))-_vws.get((Object)("login_msg")).vw.getHeight())));
return;
}
}
