// Stand-in for Room XProcessing's KspProcessingEnv (internal to androidx.room:room-compiler-processing), the
// environment app/ksp/SymbolWrapper is built with; SymbolWrapper uses none of its members.
package app.ksp

class Env
