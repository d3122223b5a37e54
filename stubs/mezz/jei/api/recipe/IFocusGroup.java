// Stand-in for the JEI 15 API (mezz.jei.api): own minimal code, not JEI's.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
