/*
 * Subclass of FileProvider that adds no behavior of its own.
 */
package gal.xunta.profesorado.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
