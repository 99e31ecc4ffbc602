package viewmodelfactory

/** FragmentEntranceLanguage names V3's view model factory here. */
typealias ViewModelFactory<VM> = factories.ViewModelFactory<VM>
