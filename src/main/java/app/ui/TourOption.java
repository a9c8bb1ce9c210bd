/*
 * Holds a tour name and its locked flag, false unless set.
 */
package app.ui;

public class TourOption
{
    public String name ;
    public boolean locked ;

    public TourOption(String name)
    {
        this.name = name ;
    }
}
