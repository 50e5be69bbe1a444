// Stands for a Play-services task listener interface under its minified name; the callback object
// names it as a type only, so it declares nothing.
package O6

interface C_2
