// Stand-in for a Flutter engine interface: empty.
package io.flutter.view;

public interface e0_2 {
}
