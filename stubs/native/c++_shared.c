/* Stand-in for the C++ runtime library FxLog loads before marsxlog: nothing to provide, it only has to load. */
int cxx_shared_stub_loaded = 1;
