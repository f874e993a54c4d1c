/*
 * Holds a polygon as parallel int x and y arrays with an optional state name, and tests whether an
 * integer point lies inside it. contains walks polySides vertices, not the array length. The
 * arrays are kept by reference, so setYMargin's in-place shift also changes the caller's arrays.
 */
package com.garmetec.IndiaAtlas.ui;

public class Polygon {

    public String getState() {
        return state;
    }

    /**
     * Vertex k is (polyX[k], polyY[k]); the polygon closes from the last vertex back to the first.
     */
    private int polyX[], polyY[];

    // number of points in poly (set boundary)
    private int polySides;
    private String state;

    public Polygon(int num){
        polySides = num;
    }

    public Polygon(int[] x, int[] y){
        polyX = x;
        polyY = y;
        polySides = x.length;
    }

    public Polygon(int[] x, int[] y,String state){
        polyX = x;
        polyY = y;
        polySides = x.length;
        this.state = state;

    }

    public Polygon(int[] x, int[] y, int num){
        polyX = x;
        polyY = y;
        polySides = num;
    }

    public int[] getXArray(){
        return polyX;
    }

    public int[] getYArray(){
        return polyY;
    }

    public void addPoint(int x, int y){
        int[] tempX = new int[polyX.length + 1];
        int[] tempY = new int[polyY.length + 1];
        for(int i = 0; i < polyX.length; i ++){
            tempX[i] = polyX[i];
            tempY[i] = polyY[i];
        }
        tempX[polyX.length] = x;
        tempY[polyY.length] = y;
        polyX = tempX;
        polyY = tempY;
    }

    /**
     * Ray casting test: toggles on every edge crossed left of the point.
     */
    public boolean contains(int x, int y) {
        boolean c = false;
        for (int i = 0, j = polySides - 1; i < polySides; j = i++) {
            // An edge counts only if one end is strictly below y and the other at or above it. Its
            // two y values therefore differ, and the division cannot be by zero. Example: for the
            // square (0,0),(10,0),(10,10),(0,10) and the point (5,5), only the edge at x 0 lies
            // left of 5. It toggles once, so the point is inside.
            if ((((polyY[i] < y) && (polyY[j] >= y)) ||
                    ((polyY[j] < y) && (polyY[i] >= y))) &&
                    (polyX[i] + (y - polyY[i]) * (polyX[j] - polyX[i]) / (polyY[j] - polyY[i]) < x)) {
                c = !c;
            }
        }
        return c;
    }

    public void setYMargin(int margin){
        for (int i=0 ;i< polyY.length;i++){
            // This shifts every vertex, even past polySides.
            polyY[i]+=margin;
        }
    }

}
