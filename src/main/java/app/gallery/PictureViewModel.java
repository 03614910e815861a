/*
 * Keeps a PictureRepository and one MutableLiveData of PictureBean lists. liveData and mutableData
 * refer to that same object, so a value set through either reaches observers of both.
 */
package app.gallery;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.oblator.mp3musicplayer.bean.PictureBean;

import java.util.List;

import app.repository.PictureRepository;

public final class PictureViewModel extends ViewModel implements LifecycleObserver {

    public final PictureRepository repository;

    public final MutableLiveData<List<PictureBean>> liveData;

    public final MutableLiveData<List<PictureBean>> mutableData;

    public PictureViewModel(PictureRepository repository) {
        this.repository = repository;
        this.mutableData = new MutableLiveData<>();
        this.liveData = this.mutableData;
    }
}
