/*
 * Runs one use of a held item whose custom data holds a string kind tag and a numeric count tag:
 * it either unloads the item or spends one charge of its stored kind. Nothing happens while a
 * living user has the CHENMO effect. When the user is sneaking, the matching stack in the main
 * hand (or else the off hand) is replaced by a single HU_GU stack, and slot 0 of that new stack's
 * item handler is filled with the YIZHUAN item for the kind, sized from the count tag. When the
 * user is not sneaking, only the main hand counts: a kind branch pays zhenyuan at a price scaled
 * by jieduan and zhuanshu, lowers the count by one and runs that kind's effect (an area hit
 * through ShangHaiLiuCheng1Procedure, a delayed projectile, or a timed effect), along with
 * animation, sound, particles and a GuChongCDProcedure call. An item with the marker kind or a
 * zero count takes a costlier area attack instead.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.Qidaojianqi1Entity;
import net.veldenia.entity.QidaoshuijianEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds only static members: execute is the entry point, and initArrowProjectile is the helper it
 * uses for the two projectile kinds.
 */
public class QiliuchanraoYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * The position is the centre for area hits, sounds and particles, and the stack is matched to
	 * the held item by item type only. The stack's custom data is read again at every check, so
	 * later checks in the same call see changes made by earlier steps.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity would fail at the first hasEffect or isShiftKeyDown call, so the call ends
		// here.
		if (entity == null)
			return;
		// While CHENMO is active on a living user the whole call does nothing. An entity that is
		// not living passes this gate because the test is false for it.
		if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false)) {
			// Sneaking selects the unload path. The else branch spends charges, and the two paths
			// never both run in one call.
			if (entity.isShiftKeyDown()) {
				// Compares item types, not stacks, so any stack of the same item in the main hand
				// passes. The off hand is checked only when the main hand fails this test.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
					// The held stack is overwritten with a fresh HU_GU stack of count 1 before the
					// inner slot is filled. This order matters because the capability lookups
					// below read whatever is in the hand at that moment, which is now the HU_GU
					// stack and not itemstack.
					if (entity instanceof LivingEntity _setstack) {
						ItemStack _setstackstack = new ItemStack(VeldeniaModItems.HU_GU.get()).copy();
						_setstackstack.setCount(1);
						_setstack.setItemInHand(InteractionHand.MAIN_HAND, _setstackstack);
						// Marks a player's inventory as changed after the hand contents are
						// swapped. Non-player living entities skip this step.
						if (_setstack instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// Eleven tests follow, one per kind string, and each maps its kind to a
					// YIZHUAN item. The kind value does not change during the call, so at most one
					// test matches. A missing kind tag reads as an empty string and matches none,
					// which leaves the HU_GU stack with nothing inside.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u5143\u6C14")) {
						// Gets the item handler of the stack now in the main hand. If that stack
						// has no handler, or has one that is not IItemHandlerModifiable, the
						// stored charges are written nowhere.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANYUANQI.get()).copy();
							// The count tag is a double that is truncated to int, so 3.0 gives 3
							// items and 2.9 gives 2. A missing count reads as 0, and setCount(0)
							// makes the stored stack empty.
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							// Slot 0 is replaced outright, so anything already in that slot of the
							// HU_GU stack is discarded.
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u5251\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJIANQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u6C34\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANSHUIQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u706B\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUOQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u8840\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANXUEQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u529B\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANLIQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u91D1\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJINQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u751F\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANSHENGQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u98CE\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANFENGQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u7CBE\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJINGQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					// This is the last main-hand kind. A kind string outside these eleven stores
					// nothing, yet the held item has already been swapped for HU_GU.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u5BD2\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHANQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
					if (entity instanceof LivingEntity _setstack) {
						ItemStack _setstackstack = new ItemStack(VeldeniaModItems.HU_GU.get()).copy();
						_setstackstack.setCount(1);
						// Overwrites the off-hand stack, so the off-hand item leaves the
						// inventory. Its tags remain only in itemstack, which is what the code
						// below reads.
						_setstack.setItemInHand(InteractionHand.OFF_HAND, _setstackstack);
						if (_setstack instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// Runs the same eleven kind tests as the main-hand path, this time filling
					// slot 0 of the HU_GU stack just placed in the off hand.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u5143\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANYUANQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u5251\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJIANQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u6C34\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANSHUIQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u706B\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUOQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u8840\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANXUEQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u529B\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANLIQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u91D1\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJINQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u751F\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANSHENGQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u98CE\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANFENGQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u7CBE\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJINGQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
					// This is the final off-hand kind. Any other kind leaves the off-hand HU_GU
					// stack empty inside.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u5BD2\u6C14")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
								.getCapability(Capabilities.ItemHandler.ITEM,
										null) instanceof IItemHandlerModifiable _modHandler) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHANQI.get()).copy();
							_setstack.setCount((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF"));
							_modHandler.setStackInSlot(0, _setstack);
						}
					}
				}
			} else {
				// The empty case needs the kind to equal the marker string or the count to read 0
				// (an item with no custom data counts), the item type in the main hand, and
				// zhenyuan at or above a base cost of 300 divided by 2^(jieduan +
				// 4·zhuanshu)·3·zhuanshu/96. With jieduan 1 and zhuanshu 1 the divisor is 32·3/96
				// = 1, so the cost is 300. With jieduan 2 the divisor is 2 and the cost is 150.
				// With zhuanshu 0 the divisor is 0, the cost becomes positive infinity and the
				// check fails.
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u7A7A")
						|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") == 0)
						&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 300 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					// Subtracts the cost just checked, recomputed from the same fields, so for a
					// positive cost the balance stays at or above 0. For example, 450 − 150 leaves
					// 300. This branch changes no item tags. Its condition also cannot hold
					// together with any kind branch below, since each of those needs a count above
					// 0 and a kind different from the marker.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (300 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					// Flags the attachment for syncing. Each write to the player variables later
					// in this method is followed by the same call.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// A client plays the animation on itself, while a server tells every player in
					// the dimension to play it on this entity. Each call takes whichever of the
					// two steps matches its side.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					// Passes 120 and the stack to GuChongCDProcedure. Each branch below passes its
					// own number instead.
					GuChongCDProcedure.execute(entity, itemstack, 120);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// Inflating a zero-size box by 2 in every direction gives a 4-block cube
						// around (x, y, z) that collects every entity inside. Sorting by squared
						// distance makes the nearest entities get processed first.
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							// The user is skipped by comparing display-name strings, so any other
							// entity whose display name matches the user's is skipped too.
							if (!(entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())))) {
								// Only ItemEntity and Arrow instances are left out. Every other
								// entity in the box reaches the damage call.
								if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									// Passes the user's and the target's dahen_qidao values and
									// the number 8 to ShangHaiLiuCheng1Procedure. The target's
									// PLAYER_VARIABLES attachment is read whether or not the
									// target is a player.
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
											8, "QiDao");
								}
							}
						}
					}
					// On a server the sound goes to nearby players with nobody excluded. On a
					// client it plays locally only. Either way it is heard on whichever side runs
					// the call.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// Sends 30 particles with a spread of 2, 0.5 and 2 on x, y and z at speed
					// 0.05. Only a server level sends them, so a client pass adds none.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), x, y, z, 30, 2, 0.5, 2, 0.05);
				}
				// This is the kind the sneak path turns into YIZHUANYUANQI. It needs a count above
				// 0, the item type in the main hand, and zhenyuan for a base cost of 10, which is
				// 10 at jieduan 1 with zhuanshu 1 and 5 at jieduan 2. The tests run left to right
				// and stop at the first false one.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u5143\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 10 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (10 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					{
						// Lowers the count tag by one, so 3 becomes 2. At 1 it becomes 0, and the
						// next non-sneaking use then takes the empty branch above.
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					// The same animation name as the empty branch. The two projectile kinds and
					// the last kind use "cuidongguchong", and three kinds use "cuidongguchong2".
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// Passes 10 to GuChongCDProcedure, the lowest number any branch passes. The
					// YIZHUANXUEQI kind passes 10 as well.
					GuChongCDProcedure.execute(entity, itemstack, 10);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// Uses the same 4-block cube, sorting and filters as the empty branch, but
						// the damage call gets 9 instead of 8.
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							if (!(entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())))) {
								if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
											9, "QiDao");
								}
							}
						}
					}
					// The horizontal spread is 1, half that of the empty branch's particles.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), x, y, z, 30, 1, 0.5, 1, 0.05);
					// liupai_qidao grows by 0.1 per use only when zhuanshu is exactly 1, so 0.3
					// becomes 0.4. Any other zhuanshu leaves it unchanged. Each of the eleven kind
					// branches has this step, and the empty branch does not.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This is the kind the sneak path turns into YIZHUANJIANQI. Its base cost is 50,
				// and it fires a projectile rather than hitting an area.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u5251\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 50 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (50 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// The projectile and its sound are queued through VeldeniaMod.queueServerWork
					// with 5 as the delay. The tag change, animation and GuChongCDProcedure call
					// below run at once. The queued code reads the user's position and look
					// direction when it runs, but plays its sound at the x, y, z captured now.
					VeldeniaMod.queueServerWork(5, () -> {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							// The projectile is spawned only on a non-client level. A client level
							// only plays the local sound in this queued code.
							if (!projectileLevel.isClientSide()) {
								// Builds a Qidaojianqi1Entity owned by the user with base damage
								// 0, silent, not set on fire, without the crit flag, and with
								// pickup DISALLOWED.
								Projectile _entityToSpawn = initArrowProjectile(new Qidaojianqi1Entity(VeldeniaModEntities.QIDAOJIANQI_1.get(), projectileLevel), entity, 0,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								// Starts at the user's x and z, 0.1 below eye height.
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								// Fires along the look vector with velocity 1 and inaccuracy 0, so
								// the projectile leaves exactly in the direction the user faces.
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						// The sound plays at the original call position, which may differ from
						// where the projectile starts if the user moved during the delay.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
					});
					{
						// The count drops now, before the queued projectile exists, so a second
						// use within the delay already sees the lowered count.
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					// Passes 20 to GuChongCDProcedure.
					GuChongCDProcedure.execute(entity, itemstack, 20);
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This is the kind the sneak path turns into YIZHUANSHUIQI. Its base cost is 15,
				// and like the previous kind it queues a projectile with the same settings, here a
				// QidaoshuijianEntity with its own sound.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u6C34\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 15 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (15 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Uses the same delay of 5, with the position and look direction read when the
					// queued code runs.
					VeldeniaMod.queueServerWork(5, () -> {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.level();
							if (!projectileLevel.isClientSide()) {
								// Uses the same owner, zero base damage, silence and no pickup as
								// the other projectile kind. Only the entity type differs.
								Projectile _entityToSpawn = initArrowProjectile(new QidaoshuijianEntity(VeldeniaModEntities.QIDAOSHUIJIAN.get(), projectileLevel), entity, 0,
										true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom.getX(), _shootFrom.getEyeY() - 0.1, _shootFrom.getZ());
								_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
								projectileLevel.addFreshEntity(_entityToSpawn);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")),
										SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1, 1,
										false);
							}
						}
					});
					{
						// Spent immediately, before the queued spawn, as in the previous kind.
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					// Passes 40 to GuChongCDProcedure.
					GuChongCDProcedure.execute(entity, itemstack, 40);
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This is the kind the sneak path turns into YIZHUANHUOQI. Its base cost is 80. It
				// makes an explosion effect now and a wider area hit after the delay.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u706B\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 80 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (80 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					{
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// Creates an explosion of power 0 with no source entity and
					// ExplosionInteraction.NONE, on the server only, so no blocks are broken.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.explode(null, x, y, z, (float) 0, Level.ExplosionInteraction.NONE);
						}
					}
					// Passes 25 to GuChongCDProcedure.
					GuChongCDProcedure.execute(entity, itemstack, 25);
					// Sends 30 particles with a horizontal spread of 4, matching the wider delayed
					// hit below.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIHUOQI.get(), x, y, z, 30, 4, 0.5, 4, 0.05);
					// Sends 45 vanilla lava particles with a spread of 4, 1 and 4.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LAVA, x, y, z, 45, 4, 1, 4, 0.05);
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The area hit is queued with 5 as the delay. It uses a box inflated by 3, a
					// 6-block cube centred on the original x, y, z rather than on where the user
					// stands when it runs.
					VeldeniaMod.queueServerWork(5, () -> {
						{
							final Vec3 _center = new Vec3(x, y, z);
							// Entities are gathered when the queued code runs, so anything that
							// enters or leaves the cube during the delay is counted by its later
							// position.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6 / 2d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (!(entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())))) {
									if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
										// Passes 13 to the damage procedure, the highest number in
										// this method, shared with the YIZHUANXUEQI kind.
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
												entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
												13, "QiDao");
									}
								}
							}
						}
					});
				}
				// This is the kind the sneak path turns into YIZHUANXUEQI. Its base cost is 30. It
				// hits the 4-block cube at once and applies LLIUXUE to living targets.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u8840\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 30 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (30 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					{
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 10);
					{
						final Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							if (!(entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())))) {
								if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									// Uses the same number, 13, as the delayed hit of the previous
									// kind, but applies it immediately.
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
											13, "QiDao");
									// The duration in ticks is 200·zhoudao_shijian_baifenbi·(a+1)
									// + zhoudao_shijian + 10·b, where a and b are the user's
									// ZHOUDAOSHIJIANBAIFENBIBUFF and ZHOUDAOSHIJIANBUFF
									// amplifiers, each 0 when the effect is absent. With baifenbi
									// 1, no buffs and zhoudao_shijian 20 the result is 220, and a
									// = 1 raises it to 420. The result is cast to int, and the
									// effect has amplifier 5 with ambient and visible set.
									if (entityiterator instanceof LivingEntity _entity
											&& !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
												(int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
														* ((entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																		? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																		: 0) + 1)
														+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
														+ (entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																		? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																		: 0) * 10),
												5, true, true));
								}
							}
						}
					}
					// Sends 30 particles with a spread of 2, 0.5 and 2, followed by 45 more of a
					// second type.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIXUEQI.get(), x, y, z, 30, 2, 0.5, 2, 0.05);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.XUEYULIZI.get(), x, y, z, 45, 2, 1, 2, 0.05);
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This is the kind the sneak path turns into YIZHUANLIQI. Its base cost is 70. It
				// only buffs the user and hits no area.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u529B\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 70 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (70 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					{
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// Passes 50 to GuChongCDProcedure, the same number as the YIZHUANHANQI kind.
					GuChongCDProcedure.execute(entity, itemstack, 50);
					// Gives the user vanilla DAMAGE_BOOST at amplifier 5 on the server only. The
					// duration follows the same formula as the target effects: with baifenbi 1, no
					// buffs and zhoudao_shijian 0 it lasts 200 ticks.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST,
								(int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
										* ((entity instanceof LivingEntity _livEnt
												&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0) + 1)
										+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
										+ (entity instanceof LivingEntity _livEnt
												&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0) * 10),
								5, true, true));
					// Sends 45 particles with a spread of 2, 1 and 2. This kind sends only one
					// particle call.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZILIQI.get(), x, y, z, 45, 2, 1, 2, 0.05);
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This is the kind the sneak path turns into YIZHUANJINQI. Its base cost is 100,
				// the same as the YIZHUANJINGQI kind. It hits the 4-block cube with damage number
				// 12.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u91D1\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 100 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (100 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					{
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// Passes 20 to GuChongCDProcedure, the same number as the YIZHUANJIANQI kind.
					GuChongCDProcedure.execute(entity, itemstack, 20);
					{
						final Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							if (!(entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())))) {
								if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
											12, "QiDao");
									// Living targets receive SUIJIA at amplifier 1. The duration
									// uses the 200-based formula, so baifenbi 0.5 with no buffs
									// and zhoudao_shijian 0 gives 100 ticks.
									if (entityiterator instanceof LivingEntity _entity
											&& !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA,
												(int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
														* ((entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																		? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																		: 0) + 1)
														+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
														+ (entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																		? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																		: 0) * 10),
												1, true, true));
								}
							}
						}
					}
					// Sends 75 particles with a spread of 2, 1 and 2, the most particles sent by
					// any single call in this method (HHANLENG's kind also sends 75).
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJINGQI.get(), x, y, z, 75, 2, 1, 2, 0.05);
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This is the kind the sneak path turns into YIZHUANSHENGQI. Its base cost is 150.
				// It only affects the user.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u751F\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 150 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (150 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					{
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// Passes 75 to GuChongCDProcedure.
					GuChongCDProcedure.execute(entity, itemstack, 75);
					// Regeneration uses a base of 100 instead of 200 in the duration formula. With
					// baifenbi 1, no buffs and zhoudao_shijian 20 it lasts 120 ticks, at amplifier
					// 2.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION,
								(int) (100 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
										* ((entity instanceof LivingEntity _livEnt
												&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0) + 1)
										+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
										+ (entity instanceof LivingEntity _livEnt
												&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0) * 10),
								2, true, true));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZISHENGQI.get(), x, y, z, 45, 1, 1, 1, 0.05);
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This is the kind the sneak path turns into YIZHUANFENGQI. It has the highest
				// base cost of the eleven kinds, 200, and passes the largest number to
				// GuChongCDProcedure, 150. It gives the user FENGQIFEIXINGBUFF.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u98CE\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 200 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (200 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					{
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 150);
					// The effect has amplifier 1 and the 200-based duration: with baifenbi 2 and
					// no buffs or zhoudao_shijian it lasts 400 ticks.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FENGQIFEIXINGBUFF,
								(int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
										* ((entity instanceof LivingEntity _livEnt
												&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0) + 1)
										+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
										+ (entity instanceof LivingEntity _livEnt
												&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0) * 10),
								1, true, true));
					// Sends 45 particles with a spread of 1, 1 and 1, centred on the call
					// position.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIFENGQI.get(), x, y, z, 45, 1, 1, 1, 0.05);
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This is the kind the sneak path turns into YIZHUANJINGQI. Its base cost is 100.
				// It raises jingli rather than hitting or adding an effect, and sends no
				// particles.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u7CBE\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 100 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (100 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					{
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// Passes 40 to GuChongCDProcedure, the same number as the YIZHUANSHUIQI kind.
					GuChongCDProcedure.execute(entity, itemstack, 40);
					// jingli rises by 50 with no upper limit checked here, so 30 becomes 80.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli + 50);
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// This is the kind the sneak path turns into YIZHUANHANQI. Its base cost is 150.
				// It has the widest area hit, a box inflated by 4 (an 8-block cube), with damage
				// number 5 and HHANLENG at amplifier 6 on living targets.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750").equals("\u4E00\u8F6C\u5BD2\u6C14")
						&& itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") > 0 && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
								&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 150 / (Math.pow(2,
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
							.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (150 / (Math.pow(2,
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					{
						String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF") - 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
					// Passes 50 to GuChongCDProcedure.
					GuChongCDProcedure.execute(entity, itemstack, 50);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// The same sort-and-filter pattern as the other area hits, over a cube
						// twice as wide as the 4-block ones.
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(8 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							if (!(entityiterator.getDisplayName().getString().equals((entity.getDisplayName().getString())))) {
								if (!(entityiterator instanceof ItemEntity) && !(entityiterator instanceof Arrow)) {
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator,
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao, entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao,
											5, "QiDao");
									// The HHANLENG duration uses the 200-based formula. Amplifier
									// 6 is the highest of any effect applied in this method.
									if (entityiterator instanceof LivingEntity _entity
											&& !_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
												(int) (200 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
														* ((entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																		? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																		: 0) + 1)
														+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
														+ (entity instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																		? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																		: 0) * 10),
												6, true, true));
								}
							}
						}
					}
					// The horizontal spreads of 7 and then 5 reach wider than the hit box's
					// half-width of 4.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIHANQI.get(), x, y, z, 75, 7, 1, 7, 0.05);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 55, 5, 1, 5, 0.05);
					// This last kind branch also grows liupai_qidao only when zhuanshu is 1. No
					// branch after it runs, and the method returns.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Applies the shared projectile settings to a freshly built arrow-type entity and returns the
	 * same instance, so the caller can position it, shoot it and add it to the level. Both callers
	 * pass damage 0, silent true, fire false, particles false and DISALLOWED.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage,
			boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		// The owner is set first so the projectile's hits are attributed to the shooter.
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		// A false silent flag leaves the entity's current silence setting unchanged rather than
		// clearing it.
		if (silent)
			entityToSpawn.setSilent(true);
		// When fire is true the arrow burns for 100 seconds. Neither caller in this method passes
		// true.
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		// The particles flag maps to setCritArrow, so true gives the projectile the crit flag.
		if (particles)
			entityToSpawn.setCritArrow(true);
		// Sets AbstractArrow's public pickup field. DISALLOWED, which both callers pass, stops
		// players from collecting the projectile.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}
}
