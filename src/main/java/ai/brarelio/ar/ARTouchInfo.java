/*
 * Holds the x and y coordinates of a touch, reachable through public fields or through the getters
 * and setters.
 */
package ai.brarelio.ar;

public class ARTouchInfo {
    public float touchX;
    public float touchY;

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    public void setTouchY(float touchY) {
        this.touchY = touchY;
    }
}
