// Stand-in for autoimageslider's SliderAnimations (com.github.smarteist:autoimageslider), which no reachable
// registry serves: the page transition style. Only the style the app picks (a plain slide).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
