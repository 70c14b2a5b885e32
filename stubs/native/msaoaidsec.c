/* Stand-in for the device id SDK's native library msaoaidsec: OaIdHelper only needs it to load. */
int msaoaidsec_stand_in(void) { return 0; }
