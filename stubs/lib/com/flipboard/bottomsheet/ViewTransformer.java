// Stand-in for the bottom sheet library's ViewTransformer: an empty marker interface.
package com.flipboard.bottomsheet;

public interface ViewTransformer {
}
