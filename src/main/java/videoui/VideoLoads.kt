package videoui

import app.sync.LoadAllVideos
import app.sync.MusicViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs LoadAllVideos on the view model's scope (for the Java video screens). */
fun launchLoadAllVideos(viewModel: MusicViewModel): Job =
    BaseVideoActivity.scopeOf(viewModel).launch { LoadAllVideos(viewModel)(this) }
