/*
 * Sets the action code and answer text on a given QnARequest in one call.
 */
package app.event;

import com.torritra.models.dorteRex.QnARequest;

public final class QnARequestHelper {
    public static void setActionAnswer(int action, QnARequest qnARequest, String ans) {
        qnARequest.setAction(action);
        qnARequest.setAnswer(ans);
    }
}
