package hu.sydanor.Modles;

/**
 * The title of one drawer row.
 */
public class NavDrawerItemModel {
    private String title;

    public NavDrawerItemModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
