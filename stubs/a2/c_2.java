// Stand-in for the obfuscated libGDX Event type that handle()/a() listeners receive.
package a2;

public class c_2 extends scene2d.ChangeEvent {
}
