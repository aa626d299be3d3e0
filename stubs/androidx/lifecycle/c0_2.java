// Stand-in for an AndroidX lifecycle class: a plain class.
package androidx.lifecycle;

public class c0_2 {
}
