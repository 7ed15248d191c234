/*
 * Binds one speaker row's picture, name and bookmark icon, inflating the row without data
 * binding's mapper.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/speaker_item, a row of app.timezone.SpeakersAdapter.
 */
public class SpeakerItemBinding extends LayoutBinding {
    public final ImageView imgSpeaker;
    public final TextView txtSpeakerName;
    public final ImageView bookmarkIcon;

    public SpeakerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgSpeaker = root.findViewById(R.id.imgSpeaker);
        txtSpeakerName = root.findViewById(R.id.txtSpeakerName);
        bookmarkIcon = root.findViewById(R.id.bookmarkIcon);
    }

    public static SpeakerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses a plain LayoutInflater and a null component. inflate returns the row only when
        // attachToParent is false; otherwise it returns the parent, and the ids are then looked up
        // from the parent.
        return new SpeakerItemBinding(null, inflater.inflate(R.layout.speaker_item, parent, attachToParent));
    }
}
