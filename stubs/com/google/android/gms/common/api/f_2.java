// Stand-in for a Play-services API class: a plain class.
package com.google.android.gms.common.api;

public class f_2 {
}
