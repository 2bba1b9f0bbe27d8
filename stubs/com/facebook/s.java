// Stand-in for the Facebook SDK's Graph response: the SDK isn't served here under these names.
package com.facebook;

public class s {
}
