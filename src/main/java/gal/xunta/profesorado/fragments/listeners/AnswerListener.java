/*
 * Callback that receives the new reply-permission state once the server accepts it.
 */
package gal.xunta.profesorado.fragments.listeners;

public interface AnswerListener {
    void onAnswerChange(boolean allowResponse);
}
