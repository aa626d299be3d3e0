/*
 * Inherits ParcelWriter's static write and adds nothing of its own.
 */
package remote;

import parcels.ParcelWriter;

public class RemoteParcels extends ParcelWriter {
}
