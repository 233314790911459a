// Stand-in for autoimageslider's IndicatorAnimations (com.github.smarteist:autoimageslider), which no reachable
// registry serves: the page indicator's animation style. Only the style the app picks.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    WORM
}
