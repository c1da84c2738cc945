package pub.devrel.easypermissions.j;

import androidx.annotation.RestrictTo;

/**
 * Marker interface.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface g {}
