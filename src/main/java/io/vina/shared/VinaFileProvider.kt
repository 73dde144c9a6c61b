/*
 * Subclasses the support FileProvider without changes, giving the app its own provider class.
 */
package io.vina.shared

import android.support.v4.content.FileProvider

class VinaFileProvider : FileProvider() {
}
