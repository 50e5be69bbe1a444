// Stands for Compose's Composer interface under its minified name (e0.p_2 implements it).
package e0

interface l
