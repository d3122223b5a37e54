// Stand-in for the JEI 15 API (mezz.jei.api): own minimal code, not JEI's.
package mezz.jei.api;

// No @Retention: CLASS retention, so JEI finds plugins in scan data, not by reflection.
public @interface JeiPlugin {
}
