/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.weldelor.appleemoji.createemoji.adapter;

class PlaceholderMarker {
}
