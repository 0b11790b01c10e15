/*
 * Stand-in for com.smarteist.autoimageslider (the image slider library), which no reachable
 * registry serves: the indicator animation HelpFragment and InfoFragment name.
 */
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    DROP
}
