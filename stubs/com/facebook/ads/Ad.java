// Stand-in for the Audience Network SDK (its implementation does not run here): an ad.
package com.facebook.ads;

public interface Ad {}
