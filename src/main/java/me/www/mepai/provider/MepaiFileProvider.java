/*
 * Subclasses the support FileProvider unchanged, adding no behaviour.
 */
package me.www.mepai.provider;

import android.support.v4.content.FileProvider;

public class MepaiFileProvider extends FileProvider {
}
