/*
 * Cycles a counter through 1..50, wrapping back to 1, and builds resource names such as
 * drawable/holgy_7 from it.
 */
package com.app.lajta.kanter_v2;

public class Administrator {

    int count = 1;

    void next(){
        if(count<50){count++;}
        else{count=1;}
    }

    String getImageName(){
        return "drawable/holgy_"+count;
    }
    String getDescriptionName(){
        return "string/leiras_"+count;
    }
}
