// Stand-in name for libGDX Stage as the sources type it (not the handle() EventListener).
package scene2d;

public interface EventListener extends a2.h_2 {
}
