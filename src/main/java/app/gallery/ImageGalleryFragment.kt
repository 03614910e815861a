/*
 * Shows the device's images in a three-column grid and sends a tapped image to the host activity's
 * crop launcher. setUpViews wires the adapter, builds a view model over a repository and observes
 * its live data for the view's lifetime. It then starts a coroutine in the view model's scope that
 * reads MediaStore on the IO dispatcher and posts the list to that same live data, which the
 * observer renders. The adapter is created in onCreate and is read at the start of setUpViews.
 */
package app.gallery

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.HiltFragmentBase
import helpers.visible
import app.repository.PictureRepository
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.PictureBean
import com.oblator.mp3musicplayer.databinding.FragmentImageGalleryBinding
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

class ImageGalleryFragment : HiltFragmentBase<FragmentImageGalleryBinding>(ImageGalleryInflater.INFLATER) {

    /**
     * Lateinit: any read before onCreate has assigned it throws.
     */
    lateinit var adapter: PictureAdapter

    override fun setUpViews() {
        val binding = binding!!
        binding.recImageGallery.adapter = adapter
        binding.recImageGallery.layoutManager = GridLayoutManager(requireActivity(), 3)

        // picture.uri!! throws for a bean without a uri; the beans built below always set one from
        // the row id.
        adapter.pictureListener = { picture ->

            val uri = picture.uri!!

            val launcher = (requireActivity() as SelectImageActivity).imagePickerLauncher
            if (launcher != null) {
                val black = resources.getColor(R.color.black)
                val white = resources.getColor(R.color.white)

                // Square crop, written out as a 640x640 JPEG
                launcher.launch(
                    CropImageContractOptions(
                        uri,
                        CropImageOptions(
                            fixAspectRatio = true,
                            aspectRatioX = 1,
                            aspectRatioY = 1,
                            outputCompressFormat = Bitmap.CompressFormat.JPEG,
                            outputRequestWidth = 640,
                            outputRequestHeight = 640,
                            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT,
                            activityMenuIconColor = white,
                            activityBackgroundColor = black,
                        ),
                    ),
                )
            }
        }

        val images = PictureRepository(activity as Context)

        // A new instance on each setUpViews call, so the image list is queried again every time
        // the view is built.
        val viewModel = PictureViewModel(images)

        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner) { list ->

            Log.d("ImageGalleryFragment", list.size.toString())

            // For a non-empty list, the grid is shown and the placeholder hidden; toList() gives
            // the adapter its own copy of the list.
            if (list.isNotEmpty()) {
                binding.recImageGallery.visible()

                binding.clEmpty.visibility = View.GONE

                adapter.submitList(list.toList())
            } else {
                // An empty list, including one from a null cursor, shows the placeholder.
                binding.clEmpty.visible()
            }
        }

        // Captured before the coroutine starts, because requireActivity throws once the fragment
        // is detached.
        val activityContext = requireActivity()
        viewModel.viewModelScope.launch {
            // Every image on external storage, newest first
            flow {
                val pictures = ArrayList<PictureBean>()
                val projection = arrayOf("_id", "_data")
                val cursor = activityContext.contentResolver
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC")
                // use closes the cursor even if reading a row throws; a null cursor skips straight
                // to emitting an empty list.
                cursor?.use {
                    // getColumnIndex returns -1 for a column the query did not return.
                    val idColumn = it.getColumnIndex(projection[0])
                    val dataColumn = it.getColumnIndex(projection[1])
                    while (it.moveToNext()) {
                        val id = it.getLong(idColumn)
                        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        // A row with a null path throws here, since the value is typed as a
                        // non-null String.
                        val path: String = it.getString(dataColumn)
                        pictures.add(PictureBean(path = path, uri = uri))
                    }
                }
                // The whole list is emitted once, after every row is read.
                emit(pictures)
            }
                .flowOn(Dispatchers.IO)
                .collect { viewModel.liveData.postValue(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Provided here in place of the member injection the Hilt component did.
        adapter = PictureAdapter(PictureAdapter.sharedPool)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
