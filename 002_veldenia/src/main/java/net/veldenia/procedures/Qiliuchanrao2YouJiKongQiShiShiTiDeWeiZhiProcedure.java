/*
 * Handles one use of a held item whose custom data holds a string tag and a numeric count tag. Not
 * sneaking, the string picks one of twenty-three effects paid for with the caster's zhenyuan.
 * Sneaking, the held item becomes a fresh HU_GU_2 stack, and a matching item carrying the stored
 * count goes into that stack's item-handler slot 0. execute is the entry point, and
 * initArrowProjectile only prepares its projectiles. Lasting state lives in the used stack's tags
 * and the caster's PLAYER_VARIABLES attachment; damage goes to ShangHaiLiuCheng1Procedure per
 * target, and several effects finish in tasks queued through VeldeniaMod.queueServerWork.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.entity.Qidaojianqi1Entity;
import net.veldenia.entity.Qidaojianqi21Entity;
import net.veldenia.entity.Qidaojianqi22Entity;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Has no fields. Between calls, the only state that survives is what a use writes to the item's
 * custom data, to the caster's PLAYER_VARIABLES or to the world, plus any tasks still waiting in
 * the queue.
 */
public class Qiliuchanrao2YouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z are the cast point. Sounds, particles, spawned entities and the area searches use
	 * it, while projectiles and the look-direction sweeps start from the caster. itemstack must be
	 * the stack being used: its item type is compared with the held item, and its tags are both
	 * read and rewritten. world may be either side, so most visible steps choose a client path or
	 * a server path.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null caster ends the call before any tag, variable or world state is touched.
		if (entity == null)
			return;
		// The first branch is empty, so the rest runs only when the caster is not a LivingEntity
		// carrying CHENMO. A non-living caster also gets through, because the pattern match fails
		// and the whole test then reads as false.
		if (!(((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false) == false)) {
		} else {
			// Sneaking selects the unload path, which spends no zhenyuan and calls neither the
			// damage nor the GuChongCDProcedure code. Not sneaking selects the use path in the
			// else branch further down. The two paths never both run in one call.
			if (entity.isShiftKeyDown()) {
				// Sneaking: turn the held item back into an empty Hu Gu and put the stored material into its slot
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
					// The swap must come first. Each capability lookup below reads the main hand
					// again and so sees the new HU_GU_2 stack. itemstack still refers to the old
					// stack object, so its tags stay readable after it leaves the hand.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_2.get()).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
						// Marks the player inventory as changed after the direct hand write;
						// non-player living entities skip this step.
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// Twenty-two independent string checks follow, one for each value the unload
					// path knows. They compare one tag with different literals, so at most one of
					// them matches. A string matching none of them, a missing tag (read as an
					// empty string) included, leaves a bare HU_GU_2 with no slot written.
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u5143\u6C14")) {
						// The item-handler capability is read from the freshly set main-hand
						// stack. If that stack has no handler, or the handler is not modifiable,
						// no slot is written, and the old stack's tags are not carried anywhere
						// else.
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANYUANQI.get()).copy();
							// The count tag is a double cast to int, so a stored 3.9 becomes 3. A
							// missing count tag reads as 0.0, which yields a zero-count, and
							// therefore empty, stack in slot 0.
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							// Only slot 0 is written, and whatever it held is overwritten rather
							// than merged.
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u5251\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJIANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u6C34\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANSHUIQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u706B\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUOQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u8840\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANXUEQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u529B\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANLIQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u91D1\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJINQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u751F\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANSHENGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u98CE\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANFENGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u7CBE\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJINGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u5BD2\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					// From here on, the compared values share a different leading character from
					// the first eleven and map to the ERZHUAN items instead of the YIZHUAN ones.
					// The last of them maps to ER_ZHUANHANQI.
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u5143\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYUANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u5251\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJIANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u6C34\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHUIQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u706B\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANHUOQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u8840\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANXUEQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u529B\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANLIQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u91D1\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJINQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u751F\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHENGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u98CE\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANFENGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u7CBE\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJINGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u5BD2\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							// The item chosen here has a name spelled with an extra underscore
							// compared with its ERZHUAN siblings; the registry field must be used
							// exactly as written.
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ER_ZHUANHANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
				} else if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
					// Same order as the main-hand path: the offhand is swapped first, so the
					// capability lookups below read the new HU_GU_2 stack.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_2.get()).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// The offhand path repeats the main-hand path's list of twenty-two values and
					// item mapping. A value added to one list has to be added to the other for
					// both hands to behave alike.
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u5143\u6C14")) {
						// The handler is looked up on the offhand stack just set, so this path
						// never writes into a main-hand container.
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANYUANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u5251\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJIANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u6C34\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANSHUIQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u706B\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUOQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u8840\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANXUEQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u529B\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANLIQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u91D1\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJINQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u751F\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANSHENGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u98CE\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANFENGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u7CBE\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANJINGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E00\u8F6C\u5BD2\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u5143\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYUANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u5251\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJIANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u6C34\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHUIQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u706B\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANHUOQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u8840\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANXUEQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u529B\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANLIQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u91D1\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJINQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u751F\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHENGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u98CE\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANFENGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u7CBE\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANJINGQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
							.equals("\u4E8C\u8F6C\u5BD2\u6C14")) {
						if (entity instanceof LivingEntity _livEnt
								&& _livEnt.getOffhandItem().getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
							ItemStack _setstack = new ItemStack(VeldeniaModItems.ER_ZHUANHANQI.get()).copy();
							_setstack.setCount(
									(int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")));
							_modHandlerItemSetSlot.setStackInSlot(0, _setstack);
						}
					}
				}
			} else {
				// Captured before any use block runs. The empty-item block further down tests this
				// copy, so a use that takes the live count from 1 to 0 does not also trigger that
				// block in the same call. A missing count tag reads as 0.0.
				final double _startCount = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF");
				// Every use block is a separate if with four guards: the string tag matches, the
				// live count is above zero, the main-hand item type equals itemstack's, and
				// zhenyuan covers the cost. The cost is base / (2^(jieduan + zhuanshu*4) *
				// zhuanshu * 3 / 96). For base 10 at jieduan 1 and zhuanshu 1: 2^5 = 32, and
				// 32*1*3/96 = 1, so the cost is 10. At jieduan 3 the divisor is 128*3/96 = 4, so
				// the cost is 2.5.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u5143\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (10 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						// The subtraction repeats the guard's expression with the same inputs, so
						// when the guard passed, zhenyuan ends at or above zero.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (10 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						// In this method every write to _vars is followed by this call on the same
						// object.
						_vars.markSyncDirty();
					}
					{
						// Decrements the count tag by one. The value comes from a copy of the tag,
						// and CustomData.update writes the result back into itemstack's component;
						// writing only to the copied tag would leave the item unchanged.
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					// The animation is started in two ways. On the client it is applied locally to
					// the caster. On the server it is sent as a message to every player in the
					// caster's dimension, but only when the caster is a Player.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					// The sound plays at the cast point. On the server, playSound with a null
					// player sends it to nearby players; on the client, playLocalSound plays it
					// only there.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// GuChongCDProcedure receives the caster, the used stack and a per-block
					// value. The value is 10 here; across this method it ranges from 10 up to 200.
					GuChongCDProcedure.execute(entity, itemstack, 10);
					{
						// Area search: a zero-size box at the cast point inflated by 2 spans 4
						// blocks on each axis. The predicate accepts everything, and results are
						// sorted nearest first by squared distance, so targets are processed in
						// that order.
						final Vec3 _center = new Vec3(x, y, z);
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							// Targets are filtered by display name, not by identity, so the caster
							// is skipped along with any entity whose display name matches the
							// caster's. Item entities and vanilla Arrow entities are skipped too.
							if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
									&& !(entityiterator instanceof Arrow)) {
								// Each target goes to ShangHaiLiuCheng1Procedure with the caster's
								// dahen_qidao, the target's own dahen_qidao read from its
								// PLAYER_VARIABLES attachment, this block's value 18, and the tag
								// "QiDao".
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 18, ("QiDao"));
							}
						}
					}
					// sendParticles runs only on a ServerLevel, so on the client this block sends
					// nothing: 30 particles with spreads 1, 0.5 and 1 on x, y and z, and speed
					// 0.05.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), x, y, z, 30, 1, 0.5, 1, 0.05);
					// liupai_qidao rises by 0.1 only when zhuanshu is exactly 1. The first eleven
					// blocks all follow this rule, the second-tier blocks use 0.2 at zhuanshu 2,
					// and a caster at any other zhuanshu gains nothing here.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 50. With zhuanshu 0 the divisor in every cost formula of this method
				// is 0.0, so the cost becomes positive infinity and no use block can pass its
				// guard.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u5251\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (50 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (50 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					// The first shot is spawned at once, on the server only, from 0.1 below the
					// caster's eye height. It is aimed along the current look vector with speed 2
					// and no spread.
					Entity _shootFrom = (entity);
					Level projectileLevel = _shootFrom.level();
					if (!projectileLevel.isClientSide()) {
						// The anonymous object only builds a Qidaojianqi1Entity in the caster's
						// level. initArrowProjectile then sets the caster as owner, zero base
						// damage, silence and no pickup before the shot is positioned.
						Projectile _entityToSpawn = initArrowProjectile(new Object() {
							public AbstractArrow getArrow(Level level) {
								Qidaojianqi1Entity entityToSpawn = new Qidaojianqi1Entity(VeldeniaModEntities.QIDAOJIANQI_1.get(), level);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
						_entityToSpawn.setPos(_shootFrom.getX(), (_shootFrom.getEyeY() - 0.1), _shootFrom.getZ());
						_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 2, 0);
						projectileLevel.addFreshEntity(_entityToSpawn);
					}
					{
						final int _tick = 5;
						// The second shot is queued with tick value 5. The task reads the caster's
						// level, position and look vector when it runs, so the shot follows any
						// turn made in between.
						VeldeniaMod.queueServerWork(_tick, () -> {
							Entity _shootFrom2 = (entity);
							Level projectileLevel2 = _shootFrom2.level();
							if (!projectileLevel2.isClientSide()) {
								Projectile _entityToSpawn = initArrowProjectile(new Object() {
									public AbstractArrow getArrow(Level level) {
										Qidaojianqi1Entity entityToSpawn = new Qidaojianqi1Entity(VeldeniaModEntities.QIDAOJIANQI_1.get(), level);
										return entityToSpawn;
									}
								}.getArrow(projectileLevel2), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom2.getX(), (_shootFrom2.getEyeY() - 0.1), _shootFrom2.getZ());
								_entityToSpawn.shoot(_shootFrom2.getLookAngle().x, _shootFrom2.getLookAngle().y, _shootFrom2.getLookAngle().z, 2, 0);
								projectileLevel2.addFreshEntity(_entityToSpawn);
							}
							// The queued sound plays at the original cast point captured in x, y
							// and z, not at the caster's position when the task runs.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1,
											1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						});
					}
					{
						// The count is decremented after the first shot is spawned and the second
						// is queued. The queued task never reads the tag, so this order does not
						// change what it fires.
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					GuChongCDProcedure.execute(entity, itemstack, 20);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 15. At zhuanshu 1 and jieduan 2: 2^6 = 64 and 64*3/96 = 2, so the
				// guard needs 7.5 zhenyuan.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u6C34\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (15 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (15 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					Entity _shootFrom = (entity);
					Level projectileLevel = _shootFrom.level();
					if (!projectileLevel.isClientSide()) {
						Projectile _entityToSpawn = initArrowProjectile(new Object() {
							public AbstractArrow getArrow(Level level) {
								// Same two-shot pattern as the block above, but it builds
								// QidaoshuijianEntity and its queued task plays a different sound.
								QidaoshuijianEntity entityToSpawn = new QidaoshuijianEntity(VeldeniaModEntities.QIDAOSHUIJIAN.get(), level);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
						_entityToSpawn.setPos(_shootFrom.getX(), (_shootFrom.getEyeY() - 0.1), _shootFrom.getZ());
						// Speed 1, half the speed of the sword-shot block's projectiles, again
						// with zero spread.
						_entityToSpawn.shoot(_shootFrom.getLookAngle().x, _shootFrom.getLookAngle().y, _shootFrom.getLookAngle().z, 1, 0);
						projectileLevel.addFreshEntity(_entityToSpawn);
					}
					{
						final int _tick = 5;
						// As with the sword shots, the delayed water shot launches from wherever
						// the caster is when the task runs.
						VeldeniaMod.queueServerWork(_tick, () -> {
							Entity _shootFrom2 = (entity);
							Level projectileLevel2 = _shootFrom2.level();
							if (!projectileLevel2.isClientSide()) {
								Projectile _entityToSpawn = initArrowProjectile(new Object() {
									public AbstractArrow getArrow(Level level) {
										QidaoshuijianEntity entityToSpawn = new QidaoshuijianEntity(VeldeniaModEntities.QIDAOSHUIJIAN.get(), level);
										return entityToSpawn;
									}
								}.getArrow(projectileLevel2), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
								_entityToSpawn.setPos(_shootFrom2.getX(), (_shootFrom2.getEyeY() - 0.1), _shootFrom2.getZ());
								_entityToSpawn.shoot(_shootFrom2.getLookAngle().x, _shootFrom2.getLookAngle().y, _shootFrom2.getLookAngle().z, 1, 0);
								projectileLevel2.addFreshEntity(_entityToSpawn);
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1,
											1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						});
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
					}
					// Passes 40 to GuChongCDProcedure, twice the value of the sword-shot block,
					// although both fire two projectiles.
					GuChongCDProcedure.execute(entity, itemstack, 40);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 80, so 80 zhenyuan at jieduan 1 and zhuanshu 1. This block works in
				// two stages: visible effects now, and damage only inside the queued task further
				// down.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u706B\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (80 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (80 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					// The sound, explosion, GuChongCDProcedure call with 25, and particles all
					// happen at cast time; only the damage waits.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// A zero-power explosion with ExplosionInteraction.NONE and no source entity,
					// run only on the server. It shows the explosion without affecting blocks.
					if (world instanceof Level _level && !_level.isClientSide())
						_level.explode(null, x, y, z, 0, Level.ExplosionInteraction.NONE);
					GuChongCDProcedure.execute(entity, itemstack, 25);
					// Two bursts, 30 of the block's own particle type and 45 lava, both spread 4
					// on x and z.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIHUOQI.get(), x, y, z, 30, 4, 0.5, 4, 0.05);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LAVA, x, y, z, 45, 4, 1, 4, 0.05);
					// liupai_qidao is raised at cast time, before the damage task runs, so it
					// grows even if the delayed blast reaches nobody.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
					{
						// Damage lands in the task queued with tick value 5. It uses a box
						// inflated by 3 (6 blocks wide) and value 26. The box stays centred on the
						// original cast point, while the display-name filter compares names as
						// they are when the task runs.
						final int _tick = 5;
						VeldeniaMod.queueServerWork(_tick, () -> {
							{
								final Vec3 _center = new Vec3(x, y, z);
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
											&& !(entityiterator instanceof Arrow)) {
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
												(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 26, ("QiDao"));
									}
								}
							}
						});
					}
				}
				// Cost base 30. Damage and LLIUXUE are applied in one loop, so each target gets
				// the damage call first and the effect second.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u8840\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (30 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (30 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Passes 10 to GuChongCDProcedure, the same as the first block, although this
					// block costs three times as much (base 30 against 10).
					GuChongCDProcedure.execute(entity, itemstack, 10);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// Inflate 2 gives a 4-block box around the cast point. The value is 26,
						// the same as the previous block's delayed blast.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
									&& !(entityiterator instanceof Arrow)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 26, ("QiDao"));
								// Duration in ticks is (int)(200 * zhoudao_shijian_baifenbi * (a +
								// 1) + zhoudao_shijian + b * 10). Here a and b are the amplifiers
								// of the caster's ZHOUDAOSHIJIANBAIFENBIBUFF and
								// ZHOUDAOSHIJIANBUFF, each 0 when absent. With baifenbi 1.0,
								// zhoudao_shijian 0, a = 1 and b = 2, that is 400 + 0 + 20 = 420.
								// A missing buff and a level-one buff (amplifier 0) give the same
								// result. The effect is added server-side only, at amplifier 5.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
											(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* ((entity instanceof LivingEntity _livEnt151 && _livEnt151.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
															? _livEnt151.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0) + 1)
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ (entity instanceof LivingEntity _livEnt152 && _livEnt152.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															? _livEnt152.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0) * 10),
											5, true, true));
							}
						}
					}
					// Two bursts with spread 2 on x and z, matching the 2-block half-width of the
					// search box.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIXUEQI.get(), x, y, z, 30, 2, 0.5, 2, 0.05);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.XUEYULIZI.get(), x, y, z, 45, 2, 1, 2, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 70. This block buffs the caster instead of searching for targets, and
				// passes 50 to GuChongCDProcedure.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u529B\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (70 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (70 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 50);
					// Vanilla DAMAGE_BOOST on the caster at amplifier 5, using the duration
					// formula with base 400. With baifenbi 0.5, zhoudao_shijian 0 and no buffs,
					// that is 200 ticks. It is added on the server only.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST,
								(int) (400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* ((entity instanceof LivingEntity _livEnt152 && _livEnt152.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
												? _livEnt152.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0) + 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (entity instanceof LivingEntity _livEnt153 && _livEnt153.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt153.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0) * 10),
								5, true, true));
					// 45 particles spread 2 on x and z around the cast point; no target search
					// follows in this block.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZILIQI.get(), x, y, z, 45, 2, 1, 2, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 100. At zhuanshu 1 that is 100 zhenyuan at jieduan 1 and 50 at jieduan
				// 2.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u91D1\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 20);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// A 4-block box with value 24. SUIJIA is added to each living target right
						// after its damage call.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
									&& !(entityiterator instanceof Arrow)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 24, ("QiDao"));
								// Only LivingEntity targets get SUIJIA, at amplifier 2 with
								// duration base 200. Every entity that passes the name, item and
								// arrow filter still gets the damage call.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA,
											(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* ((entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
															? _livEnt7.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0) + 1)
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ (entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															? _livEnt8.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0) * 10),
											2, true, true));
							}
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJINGQI.get(), x, y, z, 75, 2, 1, 2, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 150. This block only heals the caster, and it passes 75 to
				// GuChongCDProcedure.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u751F\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt7 ? _livEnt7.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (150 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (150 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 75);
					// Vanilla REGENERATION on the caster at amplifier 3 with duration base 150.
					// With baifenbi 2.0, no buffs and zhoudao_shijian 10, that gives 150*2*1 + 10
					// = 310 ticks.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION,
								(int) (150 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* ((entity instanceof LivingEntity _livEnt152 && _livEnt152.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
												? _livEnt152.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0) + 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt9.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0) * 10),
								3, true, true));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZISHENGQI.get(), x, y, z, 45, 1, 1, 1, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 200, the highest among the first eleven blocks; at jieduan 1 and
				// zhuanshu 1 it needs 200 zhenyuan.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u98CE\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt8 ? _livEnt8.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 150);
					// FENGQIFEIXINGBUFF on the caster at amplifier 1 with duration base 400. The
					// GuChongCDProcedure call just above passes 150, the largest value among the
					// first eleven blocks.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FENGQIFEIXINGBUFF,
								(int) (400 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* ((entity instanceof LivingEntity _livEnt152 && _livEnt152.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
												? _livEnt152.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0) + 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt9.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0) * 10),
								1, true, true));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIFENGQI.get(), x, y, z, 45, 1, 1, 1, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 100. This block has no targets, effects or particles; its result is a
				// rise in the caster's jingli.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u7CBE\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt9 ? _livEnt9.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Passes 40 to GuChongCDProcedure. The only visible parts of this block are
					// the cuidongguchong2 animation and the sound.
					GuChongCDProcedure.execute(entity, itemstack, 40);
					{
						// Adds a flat 60 to jingli. Unlike the effect durations, this amount does
						// not depend on zhoudao_shijian or the caster's buffs.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli + 60;
						_vars.markSyncDirty();
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 150. This block runs the widest first-tier search, after passing 50 to
				// GuChongCDProcedure.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E00\u8F6C\u5BD2\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt10 ? _livEnt10.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (150 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (150 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 50);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// Inflate 4 gives an 8-block box. The value 10 is the smallest this method
						// passes to ShangHaiLiuCheng1Procedure.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
									&& !(entityiterator instanceof Arrow)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 10, ("QiDao"));
								// HHANLENG at amplifier 6 with duration base 300. With baifenbi 1,
								// zhoudao_shijian 0 and no buffs, that is 300 ticks.
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
											(int) (300 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* ((entity instanceof LivingEntity _livEnt152 && _livEnt152.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
															? _livEnt152.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0) + 1)
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ (entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															? _livEnt11.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0) * 10),
											6, true, true));
							}
						}
					}
					// One burst spreads 7 on x and z and the other 5; both reach past the 4-block
					// half-width of the search box.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIHANQI.get(), x, y, z, 75, 7, 1, 7, 0.05);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.BBINGXUELIZI.get(), x, y, z, 55, 5, 1, 5, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
				// Runs when the string tag equals this block's value, or whenever the numeric tag
				// was exactly 0 when this call began. A missing tag reads as 0, so an item with no custom data also
				// comes here. This block neither decrements the tag nor raises liupai_qidao. Its
				// base cost is 6300, so at jieduan 1, zhuanshu 1 it needs 6300 zhenyuan, and at
				// jieduan 2 it needs 3150.
				if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750")).equals("\u7A7A")
						|| _startCount == 0)
						&& ((entity instanceof LivingEntity _livEnt11 ? _livEnt11.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (6300 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (6300 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					// Passes 160 to GuChongCDProcedure, more than any of the eleven blocks above.
					GuChongCDProcedure.execute(entity, itemstack, 160);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// A 6-block box with value 50. Unlike most blocks, the sound here plays
						// after the damage, not before it.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
									&& !(entityiterator instanceof Arrow)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 50, ("QiDao"));
							}
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// 130 particles spread 5 on x and z, the same burst that the first second-tier
					// block sends.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), x, y, z, 130, 5, 0.5, 5, 0.05);
				}
				// First second-tier block. At zhuanshu 2 and jieduan 1: 2^(1+8) = 512, and
				// 512*2*3/96 = 32, so base 300 needs 9.375 zhenyuan. The same block at zhuanshu 1
				// and jieduan 1 needs 300.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u5143\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt12 ? _livEnt12.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (300 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (300 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					// Passes 40 to GuChongCDProcedure, a quarter of the empty-item block's 160.
					GuChongCDProcedure.execute(entity, itemstack, 40);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// The same 6-block box as the empty-item block, but with value 75 instead
						// of 50.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
									&& !(entityiterator instanceof Arrow)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 75, ("QiDao"));
							}
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), x, y, z, 130, 5, 0.5, 5, 0.05);
					// Second-tier blocks raise liupai_qidao by 0.2, and only at zhuanshu exactly
					// 2.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 500. No cast animation or sound plays here; both come from the combo
				// step below.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u5251\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt13 ? _livEnt13.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					// The GuChongCDProcedure call, the liupai_qidao rise and the combo step all
					// run in the same call. The cost and the decrement above are paid even when
					// daji is above 5 and no step fires.
					GuChongCDProcedure.execute(entity, itemstack, 40);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
					// Five-hit combo counter: wraps back to the first hit after the fifth
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daji == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daji = 0;
							_vars.markSyncDirty();
						}
					}
					// The reset above and this increment run one after the other: daji 5 becomes 0
					// and then 1, so the sixth use restarts at step 1. A value above 5 skips every
					// step. A negative value climbs by one per use and fires nothing until it
					// reaches 1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daji <= 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.daji = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daji + 1;
							_vars.markSyncDirty();
						}
						// Step 1 fires a single Qidaojianqi21Entity after tick value 10. It is the
						// only step that spawns no effect entity.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daji == 1) {
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "jianqizhanji", false);
							}
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("jianqizhanji", entity.getId(), false));
							}
							{
								final int _tick = 10;
								// The queued shot re-reads the caster's level, position and look
								// direction, so it leaves from wherever the caster is when the
								// task runs.
								VeldeniaMod.queueServerWork(_tick, () -> {
									Entity _shootFrom2 = (entity);
									Level projectileLevel2 = _shootFrom2.level();
									if (!projectileLevel2.isClientSide()) {
										Projectile _entityToSpawn = initArrowProjectile(new Object() {
											public AbstractArrow getArrow(Level level) {
												Qidaojianqi21Entity entityToSpawn = new Qidaojianqi21Entity(VeldeniaModEntities.QIDAOJIANQI_21.get(), level);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel2), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
										_entityToSpawn.setPos(_shootFrom2.getX(), (_shootFrom2.getEyeY() - 0.1), _shootFrom2.getZ());
										// Speed 3 with no spread, faster than the speed 2 and
										// speed 1 shots of the first-tier projectile blocks.
										_entityToSpawn.shoot(_shootFrom2.getLookAngle().x, _shootFrom2.getLookAngle().y, _shootFrom2.getLookAngle().z, 3, 0);
										projectileLevel2.addFreshEntity(_entityToSpawn);
									}
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
													SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
								});
							}
						}
						// Step 2 adds a BING_XUE_HUI_KAN_TE_XIAO_2 entity at the cast point before
						// queuing its shot.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daji == 2) {
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "jianqizhanji2", false);
							}
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("jianqizhanji2", entity.getId(), false));
							}
							if (world instanceof ServerLevel _level) {
								// EntityType.spawn places the entity at the block containing the
								// cast point, as MOB_SUMMONED. A null result is skipped; otherwise
								// the entity's motion is set to zero.
								Entity entityToSpawn = VeldeniaModEntities.BING_XUE_HUI_KAN_TE_XIAO_2.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							{
								final int _tick = 10;
								VeldeniaMod.queueServerWork(_tick, () -> {
									Entity _shootFrom2 = (entity);
									Level projectileLevel2 = _shootFrom2.level();
									if (!projectileLevel2.isClientSide()) {
										Projectile _entityToSpawn = initArrowProjectile(new Object() {
											public AbstractArrow getArrow(Level level) {
												Qidaojianqi21Entity entityToSpawn = new Qidaojianqi21Entity(VeldeniaModEntities.QIDAOJIANQI_21.get(), level);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel2), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
										_entityToSpawn.setPos(_shootFrom2.getX(), (_shootFrom2.getEyeY() - 0.1), _shootFrom2.getZ());
										_entityToSpawn.shoot(_shootFrom2.getLookAngle().x, _shootFrom2.getLookAngle().y, _shootFrom2.getLookAngle().z, 3, 0);
										projectileLevel2.addFreshEntity(_entityToSpawn);
									}
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
													SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
								});
							}
						}
						// Step 3 spawns BING_XUE_HUI_KAN_TE_XIAO_3 and queues the same shot as the
						// earlier steps.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daji == 3) {
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "jianqizhanji3", false);
							}
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("jianqizhanji3", entity.getId(), false));
							}
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = VeldeniaModEntities.BING_XUE_HUI_KAN_TE_XIAO_3.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							{
								final int _tick = 10;
								VeldeniaMod.queueServerWork(_tick, () -> {
									Entity _shootFrom2 = (entity);
									Level projectileLevel2 = _shootFrom2.level();
									if (!projectileLevel2.isClientSide()) {
										Projectile _entityToSpawn = initArrowProjectile(new Object() {
											public AbstractArrow getArrow(Level level) {
												Qidaojianqi21Entity entityToSpawn = new Qidaojianqi21Entity(VeldeniaModEntities.QIDAOJIANQI_21.get(), level);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel2), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
										_entityToSpawn.setPos(_shootFrom2.getX(), (_shootFrom2.getEyeY() - 0.1), _shootFrom2.getZ());
										_entityToSpawn.shoot(_shootFrom2.getLookAngle().x, _shootFrom2.getLookAngle().y, _shootFrom2.getLookAngle().z, 3, 0);
										projectileLevel2.addFreshEntity(_entityToSpawn);
									}
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
													SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
								});
							}
						}
						// Step 4 repeats step 3 except for the animation name jianqizhanji4.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daji == 4) {
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "jianqizhanji4", false);
							}
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("jianqizhanji4", entity.getId(), false));
							}
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = VeldeniaModEntities.BING_XUE_HUI_KAN_TE_XIAO_3.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							{
								final int _tick = 10;
								VeldeniaMod.queueServerWork(_tick, () -> {
									Entity _shootFrom2 = (entity);
									Level projectileLevel2 = _shootFrom2.level();
									if (!projectileLevel2.isClientSide()) {
										Projectile _entityToSpawn = initArrowProjectile(new Object() {
											public AbstractArrow getArrow(Level level) {
												Qidaojianqi21Entity entityToSpawn = new Qidaojianqi21Entity(VeldeniaModEntities.QIDAOJIANQI_21.get(), level);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel2), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
										_entityToSpawn.setPos(_shootFrom2.getX(), (_shootFrom2.getEyeY() - 0.1), _shootFrom2.getZ());
										_entityToSpawn.shoot(_shootFrom2.getLookAngle().x, _shootFrom2.getLookAngle().y, _shootFrom2.getLookAngle().z, 3, 0);
										projectileLevel2.addFreshEntity(_entityToSpawn);
									}
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
													SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
								});
							}
						}
						// Step 5 spawns no effect entity. On the next use, daji is reset to 0
						// before counting, so that use runs step 1.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daji == 5) {
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "jianqizhanji5", false);
							}
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("jianqizhanji5", entity.getId(), false));
							}
							{
								// Tick value 15 gives the last step a longer wait than the 10 used
								// by steps 1 to 4.
								final int _tick = 15;
								VeldeniaMod.queueServerWork(_tick, () -> {
									Entity _shootFrom2 = (entity);
									Level projectileLevel2 = _shootFrom2.level();
									if (!projectileLevel2.isClientSide()) {
										Projectile _entityToSpawn = initArrowProjectile(new Object() {
											public AbstractArrow getArrow(Level level) {
												// Only the projectile class changes here, to
												// Qidaojianqi22Entity; owner, speed and launch point
												// stay as in the earlier steps.
												Qidaojianqi22Entity entityToSpawn = new Qidaojianqi22Entity(VeldeniaModEntities.QIDAOJIANQI_22.get(), level);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel2), entity, 0, true, false, false, AbstractArrow.Pickup.DISALLOWED);
										_entityToSpawn.setPos(_shootFrom2.getX(), (_shootFrom2.getEyeY() - 0.1), _shootFrom2.getZ());
										_entityToSpawn.shoot(_shootFrom2.getLookAngle().x, _shootFrom2.getLookAngle().y, _shootFrom2.getLookAngle().z, 3, 0);
										projectileLevel2.addFreshEntity(_entityToSpawn);
									}
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
													SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
								});
							}
						}
					}
				}
				// Cost base 315, which at zhuanshu 2 and jieduan 1 is 315 / 32 = 9.84375. This
				// block passes 80 to GuChongCDProcedure.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u6C34\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt14 ? _livEnt14.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (315 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (315 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong10", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong10", entity.getId(), false));
					}
					GuChongCDProcedure.execute(entity, itemstack, 80);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// A second sound, the vanilla weather.rain event, follows the first at the
					// same point.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("weather.rain")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("weather.rain")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					{
						final Vec3 _center = new Vec3(x, y, z);
						// The widest search in this method: inflate 6 gives a 12-block box, with
						// value 60.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
									&& !(entityiterator instanceof Arrow)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 60, ("QiDao"));
							}
						}
					}
					// 430 particles of the block's own type plus 30 rain, both spread 4 on x and
					// z.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZISHUIQI.get(), x, y, z, 430, 4, 0.5, 4, 0.05);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.RAIN, x, y, z, 30, 4, 0.5, 4, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 680. This block has the same shape as its first-tier counterpart with
				// the explosion: sound, explosion and particles now, then damage from the queued
				// task with inflate 4 and value 85.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u706B\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt15 ? _livEnt15.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (680 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (680 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof Level _level && !_level.isClientSide())
						_level.explode(null, x, y, z, 0, Level.ExplosionInteraction.NONE);
					GuChongCDProcedure.execute(entity, itemstack, 35);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIHUOQI.get(), x, y, z, 230, 7, 0.5, 7, 0.05);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.LAVA, x, y, z, 145, 7, 1, 7, 0.05);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.FLAME, x, y, z, 145, 7, 1, 7, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
					{
						// The delayed blast stays centred on the cast point, while the filter
						// compares against the caster's display name as it is when the task runs.
						final int _tick = 5;
						VeldeniaMod.queueServerWork(_tick, () -> {
							{
								final Vec3 _center = new Vec3(x, y, z);
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
											&& !(entityiterator instanceof Arrow)) {
										ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
												(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 85, ("QiDao"));
									}
								}
							}
						});
					}
				}
				// Cost base 350. This block follows the first-tier LLIUXUE block, but with inflate
				// 3, value 75 and a higher amplifier.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u8840\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (350 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (350 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 20);
					{
						final Vec3 _center = new Vec3(x, y, z);
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
									&& !(entityiterator instanceof Arrow)) {
								ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
										(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 75, ("QiDao"));
								// LLIUXUE at amplifier 13 with duration base 200, using the same
								// formula as the first-tier version (amplifier 5 there).
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE,
											(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
													* ((entity instanceof LivingEntity _livEnt152 && _livEnt152.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
															? _livEnt152.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
															: 0) + 1)
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
													+ (entity instanceof LivingEntity _livEnt17 && _livEnt17.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
															? _livEnt17.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
															: 0) * 10),
											13, true, true));
							}
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIXUEQI.get(), x, y, z, 130, 5, 1, 5, 0.05);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.XUEYULIZI.get(), x, y, z, 145, 5, 2, 5, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 70. No animation plays at cast time; the sweep and the dash below run
				// at once, and the animation comes later from a queued task.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u529B\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt17 ? _livEnt17.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (70 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (70 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					// The sound plays before GuChongCDProcedure receives 50.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 50);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZILIQI.get(), x, y, z, 25, 1, 1, 1, 0.05);
					// Spawns QIDAOLIQITEXIAO at the cast point and zeroes its motion; a null
					// result from spawn is skipped.
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = VeldeniaModEntities.QIDAOLIQITEXIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.setDeltaMovement(0, 0, 0);
						}
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
					{
						// Tick value 20: the huikandonghua4 animation and its sound start after
						// the sweep and dash below have already happened, because those run
						// immediately.
						final int _tick = 20;
						VeldeniaMod.queueServerWork(_tick, () -> {
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "huikandonghua4", false);
							}
							if (!world.isClientSide() && entity instanceof Player) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.VeldeniaModAnimationMessage("huikandonghua4", entity.getId(), false));
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:quanjiyinxiao")), SoundSource.NEUTRAL, 1,
											1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:quanjiyinxiao")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						});
					}
					{
						// Seeds ax, ay and az from a one-block ray out of the caster's eyes along
						// the view vector, hitting block outlines and ignoring fluids. getBlockPos
						// gives whole-block coordinates of the block hit, or of the ray's end when
						// nothing is hit, so the sweep starts at a block corner. The three clips
						// use identical arguments, so the three values come from the same result.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.ax = entity.level()
								.clip(new ClipContext(entity.getEyePosition(1f),
										entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
								.getBlockPos().getX();
						_vars.ay = entity.level()
								.clip(new ClipContext(entity.getEyePosition(1f),
										entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
								.getBlockPos().getY();
						_vars.az = entity.level()
								.clip(new ClipContext(entity.getEyePosition(1f),
										entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
								.getBlockPos().getZ();
						_vars.markSyncDirty();
					}
					// March a hit point forward along the look direction, damaging entities at each step
					for (int index0 = 0; index0 < 8; index0++) {
						// Eight steps, each one look-vector length, which is unit length. Looking
						// along +x from a seed of (10, 64, 20), the points run from x = 10 to x =
						// 17. Each point searches a 2-block box with value 100, so an entity near
						// the line can be hit at more than one point.
						world.addParticle(VeldeniaModParticleTypes.DDAJILIZI.get(), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az, 1, 0, 1);
						{
							// The centre is re-read from the player variables at every step, so
							// each step uses the position written at the end of the step before.
							final Vec3 _center = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az);
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
										&& !(entityiterator instanceof Arrow)) {
									ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
											(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 100, ("QiDao"));
								}
							}
						}
						{
							// Advances the point by the caster's current look vector; inside one
							// call the look does not change, so the steps stay on one straight
							// line.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + entity.getLookAngle().x;
							_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + entity.getLookAngle().y;
							_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + entity.getLookAngle().z;
							_vars.markSyncDirty();
						}
					}
					// Sets the caster's motion to half the look vector on x and z. The y term is
					// look.y minus itself, which is always 0, so the dash is horizontal and
					// replaces any vertical speed.
					entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.5), (entity.getLookAngle().y - entity.getLookAngle().y), (entity.getLookAngle().z * 0.5)));
				}
				// Cost base 500. The cast sound plays twice, before and after GuChongCDProcedure
				// receives 80. The main sweep waits for the task queued with tick value 40.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u91D1\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt18 ? _livEnt18.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua2", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua2", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 80);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Spawns Q_IDAOJINQITEXIAO at the cast point right away and zeroes its motion;
					// the damage that goes with it waits for the queued task.
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = VeldeniaModEntities.Q_IDAOJINQITEXIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.setDeltaMovement(0, 0, 0);
						}
					}
					{
						// Everything below — the sound chain, sweep, dash and particles — runs
						// inside this task. The cost, decrement and liupai_qidao rise were applied
						// at cast time, so nothing is undone if the sweep reaches no target.
						final int _tick = 40;
						VeldeniaMod.queueServerWork(_tick, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1,
											1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// Each nested sound is queued only from inside its parent's task, with
							// tick values 2, 2, 2 and 5, so the five plays run strictly in order.
							// The sweep below starts in the outer task without waiting for them.
							VeldeniaMod.queueServerWork(2, () -> {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
												SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								VeldeniaMod.queueServerWork(2, () -> {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
													SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									VeldeniaMod.queueServerWork(2, () -> {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
														SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
										VeldeniaMod.queueServerWork(5, () -> {
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1,
															1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")),
															SoundSource.NEUTRAL, 1, 1, false);
												}
											}
										});
									});
								});
							});
							{
								// Seeded when the task runs, so the sweep follows where the caster
								// is looking after the wait, not at cast time.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.ax = entity.level()
										.clip(new ClipContext(entity.getEyePosition(1f),
												entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.getBlockPos().getX();
								_vars.ay = entity.level()
										.clip(new ClipContext(entity.getEyePosition(1f),
												entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.getBlockPos().getY();
								_vars.az = entity.level()
										.clip(new ClipContext(entity.getEyePosition(1f),
												entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.getBlockPos().getZ();
								_vars.markSyncDirty();
							}
							// Fourteen steps of one look-vector length, about fourteen blocks from
							// the seed.
							for (int index1 = 0; index1 < 14; index1++) {
								world.addParticle(VeldeniaModParticleTypes.DDAJILIZI.get(), (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az, 1, 0, 1);
								{
									final Vec3 _center = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az);
									// Each of the fourteen points searches a 5-block box (inflate
									// 2.5). Points are one block apart, so neighbouring boxes
									// overlap and a target near the line can be hit several times
									// with value 70.
									for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
										if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
												&& !(entityiterator instanceof Arrow)) {
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 70, ("QiDao"));
											// Living targets also get SUIJIA at amplifier 4 with
											// duration base 200, using the caster's buffs.
											if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA,
														(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt24 && _livEnt24.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																		? _livEnt24.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																		: 0) + 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
																+ (entity instanceof LivingEntity _livEnt25 && _livEnt25.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																		? _livEnt25.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																		: 0) * 10),
														4, true, true));
										}
									}
								}
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + entity.getLookAngle().x;
									_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + entity.getLookAngle().y;
									_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + entity.getLookAngle().z;
									_vars.markSyncDirty();
								}
							}
							// The same horizontal dash as the previous second-tier block, applied
							// when the task runs. The particles after it go to the original cast
							// point, not the caster's new position.
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.5), (entity.getLookAngle().y - entity.getLookAngle().y), (entity.getLookAngle().z * 0.5)));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIJINGQI.get(), x, y, z, 75, 2, 1, 2, 0.05);
						});
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 1500, which at zhuanshu 2 and jieduan 1 is 1500 / 32 = 46.875. This
				// block passes 100 to GuChongCDProcedure.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u751F\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt19 ? _livEnt19.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (1500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 100);
					// REGENERATION at amplifier 5 with duration base 200, against base 150 and
					// amplifier 3 in the first-tier version.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION,
								(int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* ((entity instanceof LivingEntity _livEnt20 && _livEnt20.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
												? _livEnt20.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0) + 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt21.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0) * 10),
								5, true, true));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZISHENGQI.get(), x, y, z, 65, 1, 1, 1, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 2000, tied with the next block for the highest second-tier base.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u98CE\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt20 ? _livEnt20.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (2000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (2000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_3")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 200);
					// FENGQIFEIXINGBUFF_2 with duration base 1600; with baifenbi 1,
					// zhoudao_shijian 0 and no buffs, that is 1600 ticks. The GuChongCDProcedure
					// call above passes 200, the largest value in this method.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FENGQIFEIXINGBUFF_2,
								(int) (1600 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
										* ((entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
												? _livEnt21.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
												: 0) + 1)
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
										+ (entity instanceof LivingEntity _livEnt22 && _livEnt22.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
												? _livEnt22.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
												: 0) * 10),
								1, true, true));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.QIDAOLIZIFENGQI.get(), x, y, z, 45, 2, 1, 2, 0.05);
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 2000. Like its first-tier counterpart, this block only adds jingli,
				// here 150 instead of 60.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u7CBE\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt21 ? _livEnt21.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (2000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (2000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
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
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Passes 60 to GuChongCDProcedure, 20 more than the first-tier jingli block.
					GuChongCDProcedure.execute(entity, itemstack, 60);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli + 150;
						_vars.markSyncDirty();
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
				// Cost base 1500. After the animation, the sound and the GuChongCDProcedure call
				// with 120, everything happens inside the task queued with tick value 20.
				if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("\u4E4E\u86CA\u5185\u86CA\u6750"))
						.equals("\u4E8C\u8F6C\u5BD2\u6C14")) && ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) > 0)
						&& ((entity instanceof LivingEntity _livEnt22 ? _livEnt22.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (1500 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
										/ 96));
						_vars.markSyncDirty();
					}
					{
						final String _tagName = "\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF";
						final double _tagValue = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u4E4E\u86CA\u5185\u86CA\u6750\u6570\u91CF")) - 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "qidaoshifadonghua", false);
					}
					if (!world.isClientSide() && entity instanceof Player) {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.VeldeniaModAnimationMessage("qidaoshifadonghua", entity.getId(), false));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					GuChongCDProcedure.execute(entity, itemstack, 120);
					{
						final int _tick = 20;
						VeldeniaMod.queueServerWork(_tick, () -> {
							if (world instanceof ServerLevel _level) {
								// Spawns Q_IDAOHANQITEXIAO at the cast point when the task runs,
								// and zeroes its motion.
								Entity entityToSpawn = VeldeniaModEntities.Q_IDAOHANQITEXIAO.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL,
											1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:bingshuangfeiren")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							// Five levelEvent calls with id 2001 and the ice block state's id,
							// each queued from its parent's task with tick values 5, 5, 5, 5 and
							// 20, so they fire in order at the cast point. The sweep below does
							// not wait for them.
							VeldeniaMod.queueServerWork(5, () -> {
								world.levelEvent(2001, BlockPos.containing(x, y, z), Block.getId(Blocks.ICE.defaultBlockState()));
								VeldeniaMod.queueServerWork(5, () -> {
									world.levelEvent(2001, BlockPos.containing(x, y, z), Block.getId(Blocks.ICE.defaultBlockState()));
									VeldeniaMod.queueServerWork(5, () -> {
										world.levelEvent(2001, BlockPos.containing(x, y, z), Block.getId(Blocks.ICE.defaultBlockState()));
										VeldeniaMod.queueServerWork(5, () -> {
											world.levelEvent(2001, BlockPos.containing(x, y, z), Block.getId(Blocks.ICE.defaultBlockState()));
											VeldeniaMod.queueServerWork(20, () -> {
												world.levelEvent(2001, BlockPos.containing(x, y, z), Block.getId(Blocks.ICE.defaultBlockState()));
											});
										});
									});
								});
							});
							{
								// Seeded from a fresh one-block ray when the task runs, as in the
								// previous sweep block.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.ax = entity.level()
										.clip(new ClipContext(entity.getEyePosition(1f),
												entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.getBlockPos().getX();
								_vars.ay = entity.level()
										.clip(new ClipContext(entity.getEyePosition(1f),
												entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.getBlockPos().getY();
								_vars.az = entity.level()
										.clip(new ClipContext(entity.getEyePosition(1f),
												entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.getBlockPos().getZ();
								_vars.markSyncDirty();
							}
							// Twelve steps of one look-vector length; each point searches a
							// 4-block box (inflate 2) with value 55.
							for (int index2 = 0; index2 < 12; index2++) {
								{
									final Vec3 _center = new Vec3((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay,
											(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az);
									for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
										if (!(entityiterator.getDisplayName().getString()).equals(entity.getDisplayName().getString()) && !(entityiterator instanceof ItemEntity)
												&& !(entityiterator instanceof Arrow)) {
											ShangHaiLiuCheng1Procedure.execute(world, entity, entityiterator, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao,
													(entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_qidao, 55, ("QiDao"));
											// Living targets get HHANLENG at amplifier 14 with
											// duration base 300, right after their damage call.
											if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
												_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
														(int) (300 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
																* ((entity instanceof LivingEntity _livEnt152 && _livEnt152.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
																		? _livEnt152.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
																		: 0) + 1)
																+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
																+ (entity instanceof LivingEntity _livEnt22 && _livEnt22.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
																		? _livEnt22.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
																		: 0) * 10),
														14, true, true));
										}
									}
								}
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.ax = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ax + entity.getLookAngle().x;
									_vars.ay = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ay + entity.getLookAngle().y;
									_vars.az = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).az + entity.getLookAngle().z;
									_vars.markSyncDirty();
								}
							}
							// Horizontal dash at half the look vector, applied when the task runs.
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.5), (entity.getLookAngle().y - entity.getLookAngle().y), (entity.getLookAngle().z * 0.5)));
						});
					}
					// liupai_qidao rises at cast time, not when the queued sweep runs, so it grows
					// even if the sweep hits nothing.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Applies shared settings to a new arrow and returns the same object, which the caller then
	 * positions, aims and adds to the level. Setting fire to true would ignite the arrow for 100
	 * seconds, and particles marks it as a critical arrow.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		// The owner is the shooter passed in, which every caller here sets to the caster.
		entityToSpawn.setOwner(shooter);
		// Base damage comes from the damage argument; every call in this method passes 0.
		entityToSpawn.setBaseDamage(damage);
		// silent, fire and particles each only switch a setting on; false leaves the entity's own
		// default in place.
		if (silent)
			entityToSpawn.setSilent(true);
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		if (particles)
			entityToSpawn.setCritArrow(true);
		// pickup is a public field on AbstractArrow, so it is assigned directly; DISALLOWED is the
		// value every caller here passes.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}
}
