// Stand-in for the local-notifications plugin's permission answer.
package com.dexterous.flutterlocalnotifications;

public interface h_2 {
    void s(boolean permissionGranted);

    void t();
}
