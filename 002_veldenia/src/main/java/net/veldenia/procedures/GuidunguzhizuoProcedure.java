/*
 * Runs a crafting step on the player's open mod menu when the player variable LianGu is false and
 * the input slots match one exact layout: the GUIDUNGUGUFANG item in slot 8, exactly one each of
 * DAHUNGU, TIE_PI_GU_2 and TONG_PI_GU_2 in slots 0 to 2, and slots 3 to 7 empty. Each input stack
 * that carries either of two mod enchantments is copied into the output slot ten places higher.
 * Before that copy, the output slot's old contents go back to the player's inventory. All eight
 * inputs are then cleared, a scoreboard score and three player variables are reset, and a short
 * effect is applied on the server side. getAmountInGUISlot supplies every stack count the checks
 * and copies read, with 0 standing for no matching menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state between calls; execute reads everything it needs
 * from the entity's data attachment and its open menu each time.
 */
public class GuidunguzhizuoProcedure {
	/**
	 * world is used only to look up the two enchantments in its registry; unless entity is a
	 * Player with a MenuAccessor menu open, every slot reads as ItemStack.EMPTY, whose item is
	 * air, so the slot 8 test fails and nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call below from running on a null entity, which would
		// throw a NullPointerException.
		if (entity == null)
			return;
		// The tests are joined with &&, so evaluation stops at the first false one; slot 8's count
		// is never checked, while slots 0 to 2 must hold exactly 1 each, so for example two
		// DAHUNGU in slot 0 give a count of 2 and the whole step is skipped.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt
				? _slt.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIDUNGUGUFANG.get()
				&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get()
						&& getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
						&& getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
						&& getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0))) {
			// Slot 0 is copied out only when its stack has a nonzero level of ben_ming_gu or
			// lian_gu_shi_bao_liu; getOrThrow throws when a key is missing from the enchantment
			// registry, and because of the short-circuit ||, the ben_ming_gu lookup always runs
			// here while the second lookup runs only when the first level is 0.
			if ((((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == (true)
					|| (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == (true)) {
				// Matches the player and menu again so that _player and _current are bound for the
				// slot writes below.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					// The copy gives output slot 10 its own stack object, separate from the one
					// still sitting in input slot 0.
					ItemStack _setstack = (entity instanceof Player _plrCldSltItem3 && _plrCldSltItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt
							? _slt.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// Sets the count to slot 0's current count, which the copy already carries;
					// under the outer check this is 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever output slot 10 held is handed to the player's inventory first, so
					// the set call below replaces the slot without losing that item.
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(10).getItem().copy());
					_current.getSlots().get(10).set(_setstack);
					// broadcastChanges sends the updated slot contents to the client that is
					// viewing this menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for input slot 1, copied into output slot 11 after that slot's old item is
			// returned to the player's inventory.
			if ((((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == (true)
					|| (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == (true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldSltItem6 && _plrCldSltItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt
							? _slt.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(11).getItem().copy());
					_current.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for input slot 2, copied into output slot 12.
			if ((((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == (true)
					|| (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == (true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldSltItem9 && _plrCldSltItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt
							? _slt.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(12).getItem().copy());
					_current.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for input slot 3 into output slot 13; the outer check already required
			// slot 3 to hold air with count 0.
			if ((((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == (true)
					|| (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == (true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldSltItem12 && _plrCldSltItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt
							? _slt.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(13).getItem().copy());
					_current.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for input slot 4 into output slot 14; the outer check required slot 4 to
			// be air with count 0.
			if ((((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == (true)
					|| (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == (true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldSltItem15 && _plrCldSltItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt
							? _slt.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(14).getItem().copy());
					_current.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for input slot 5 into output slot 15, with the same empty-slot
			// precondition from the outer check.
			if ((((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == (true)
					|| (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == (true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldSltItem18 && _plrCldSltItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt
							? _slt.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(15).getItem().copy());
					_current.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for input slot 6 into output slot 16, with the same empty-slot
			// precondition from the outer check.
			if ((((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == (true)
					|| (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == (true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldSltItem21 && _plrCldSltItem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt
							? _slt.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(16).getItem().copy());
					_current.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same rule for input slot 7 into output slot 17, the last of the eight
			// input-to-output pairs.
			if ((((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == (true)
					|| (((entity instanceof Player _plrCldSltItem && _plrCldSltItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt ? _slt.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == (true)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
					ItemStack _setstack = (entity instanceof Player _plrCldSltItem24 && _plrCldSltItem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slt
							? _slt.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_current.getSlots().get(17).getItem().copy());
					_current.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// This consumes inputs 0 to 7. The slot 8 recipe item is not cleared here.
			// Output slots 10 to 17 keep whatever was copied above.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
				// The inputs are cleared only after all eight copy blocks have run, because each
				// of those blocks reads its input slot's stack and count.
				_current.getSlots().get(0).set(ItemStack.EMPTY);
				_current.getSlots().get(1).set(ItemStack.EMPTY);
				_current.getSlots().get(2).set(ItemStack.EMPTY);
				_current.getSlots().get(3).set(ItemStack.EMPTY);
				_current.getSlots().get(4).set(ItemStack.EMPTY);
				_current.getSlots().get(5).set(ItemStack.EMPTY);
				_current.getSlots().get(6).set(ItemStack.EMPTY);
				_current.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast sends all eight cleared input slots to the client at once.
				_player.containerMenu.broadcastChanges();
			}
			{
				Entity _ent = entity;
				// The scoreboard is taken from the entity's own level, not from the world
				// parameter.
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				// On first use, the objective is created as a dummy objective with integer
				// rendering, display auto-update on, no custom number format, and a display name
				// equal to its name; later calls reuse it.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed only by the entity's scoreboard name and is reset to 0 each
				// time the step succeeds.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// Resets LianGuJinDu and lg_ke to 0 and sets GuFang to 160, calling markSyncDirty
			// after each write; LianGu itself is left unchanged, so the gate above can pass again
			// once the inputs are refilled.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 160;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The effect is added only when not on the client side: the LGKE effect for 2 ticks at
			// amplifier 1, with the ambient and visible flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a Player, when the menu is another type, or when the slot's
	 * stack is null. An empty slot also yields 0, since an empty ItemStack reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor slotAccessor) {
			ItemStack stack = slotAccessor.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
