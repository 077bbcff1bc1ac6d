// Stand-in for the listener of the DraggablePanel fork that the app uses (the published
// com.github.pedrovgs:draggablepanel lacks these members and is built on the old support library).
package com.github.pedrovgs;

public interface DraggableListener {
  void onMaximized();

  void onMinimized();

  void onClosedToLeft();

  void onClosedToRight();

  void onResize(int orgX, int orgY, int newX, int newY);

  void clickHide();
}
