package app.gallery;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.s1_2;

import data.PictureRepository;

public final class PictureViewModel extends s1_2 implements f0_2 {

    public final PictureRepository repository;

    public final s0_2 liveData;

    public final s0_2 mutableData;

    public PictureViewModel(PictureRepository repository) {
        this.repository = repository;
        this.mutableData = new s0_2();
        // Both fields hold the same object, so values posted through mutableData reach observers
        // of liveData.
        this.liveData = this.mutableData;
    }
}
