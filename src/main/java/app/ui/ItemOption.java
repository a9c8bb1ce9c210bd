/*
 * Plain holder that pairs an option key with its display label.
 */
package app.ui;

public class ItemOption {
    public String key;
    public String label;

    public ItemOption(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
