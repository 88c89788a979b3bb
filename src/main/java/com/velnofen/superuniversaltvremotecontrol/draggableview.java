package com.velnofen.superuniversaltvremotecontrol;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Class module that makes a view follow the finger inside the activity. On down, on each move
 * and on up it raises its three events through ba, with itself as sender and argument.
 */
public class draggableview {
public ConcreteViewWrapper _targetview = null;
public String  _initialize(final BA _ba,ActivityWrapper _activity,ConcreteViewWrapper _view,final String _eventdown,final String _eventmove,final String _eventup) throws Exception{
_targetview = _view;
_view.getObject().setOnTouchListener(new View.OnTouchListener() {
	private float startX, startY;
	private int startLeft, startTop;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getRawX();
			startY = event.getRawY();
			startLeft = _targetview.getLeft();
			startTop = _targetview.getTop();
			_ba.raiseEvent(draggableview.this, _eventdown, draggableview.this);
			break;
		case MotionEvent.ACTION_MOVE:
			_targetview.setLeft(startLeft + (int) (event.getRawX() - startX));
			_targetview.setTop(startTop + (int) (event.getRawY() - startY));
			_ba.raiseEvent(draggableview.this, _eventmove, draggableview.this);
			break;
		case MotionEvent.ACTION_UP:
			_ba.raiseEvent(draggableview.this, _eventup, draggableview.this);
			break;
		}
		return true;
	}
});
return "";
}
}
