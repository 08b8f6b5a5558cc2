// Stand-in for the ad service's banner size, which no registry here serves.
package net.youmi.android.banner;

public class AdSize {

    public static final AdSize FIT_SCREEN = new AdSize();

    @Override
    public String toString() {
        return "FIT_SCREEN";
    }
}
