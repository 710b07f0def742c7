// Renamed Compose name d1.q_2 = androidx.compose.foundation.layout.ColumnScope.
package d1

typealias q_2 = androidx.compose.foundation.layout.ColumnScope
