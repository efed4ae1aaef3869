/*
 * Runs one crafting step inside a custom menu. It acts only when the player's LianGu flag is off
 * and the menu holds an exact layout: slot 8 holds the recipe item, slots 0, 1 and 2 hold specific
 * items in counts 1, 1 and 64, and slots 3 to 7 are empty. Before the eight input slots are
 * cleared, any input carrying one of two enchantments is copied into the slot ten positions
 * higher, and that slot's old content is first handed back to the player. Afterwards two
 * scoreboard scores and three player variables are reset, and a short effect is applied on the
 * server. getAmountInGUISlot supplies every slot count that the gate and the copies read.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class XueheguzhizuoProcedure {
	/**
	 * Expects the player whose container menu is open. For any other entity, or a menu that is not
	 * a MenuAccessor, every slot read falls back to ItemStack.EMPTY and the gate fails. world is
	 * used only to reach the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any data attachment or menu slot is read.
		if (entity == null)
			return;
		// The conjunction short-circuits in order: the LianGu flag, then the recipe item in slot
		// 8, then each input slot's item and count. Both item and count are tested, so the right
		// material in the wrong amount does not craft; for example, 63 of the slot-2 material
		// fails the == 64 test. An empty slot is recognised as the air item with count 0. Without
		// a MenuAccessor menu the fallback stack's item is air, which does not match the slot-8
		// recipe item, so nothing below runs.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess2 ? _mnAccess2.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEHEGUGUFANG.get()) && ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess4 ? _mnAccess4.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEZHANGU.get()) && (getAmountInGUISlot(entity, 0) == 1) && ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess6 ? _mnAccess6.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_HU_LU_GU.get()) && (getAmountInGUISlot(entity, 1) == 1) && ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess8 ? _mnAccess8.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) && (getAmountInGUISlot(entity, 2) == 64) && ((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess10 ? _mnAccess10.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0) && ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess12 ? _mnAccess12.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0) && ((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess14 ? _mnAccess14.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0) && ((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess16 ? _mnAccess16.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0) && ((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess18 ? _mnAccess18.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
			// Inputs carrying either enchantment are kept by copying them into the output slot (input slot + 10)
			if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess2 ? _mnAccess2.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess4 ? _mnAccess4.getSlots().get(0).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// Re-checks the menu type only to bind _mnVal for writing; the enchantment test
				// above has already read the same slot.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnVal) {
					// The copy is taken here, before the clearing block further down empties slots
					// 0 to 7, so it still carries the item and its enchantments. If the order were
					// swapped, the copy would be an empty stack and the kept item would be lost.
					ItemStack itemstack = (((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess12 ? _mnAccess12.getSlots().get(0).getItem() : ItemStack.EMPTY).copy()));
					// The count is taken from the live slot, which the gate fixes at 1 for slot 0.
					itemstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 goes back to the player's inventory
					// first, so the set on the next line does not overwrite and destroy it.
					// placeItemBackInInventory drops whatever does not fit; an empty output slot
					// adds nothing.
					_player.getInventory().placeItemBackInInventory(_mnVal.getSlots().get(10).getItem().copy());
					_mnVal.getSlots().get(10).set(itemstack);
					// Sends the changed slot contents to the client's view of the menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same keep rule applies to slot 1, writing into slot 11. getOrThrow throws if
			// either enchantment key is absent from the world's registry, so this check needs both
			// to be registered.
			if ((((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess14 ? _mnAccess14.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess16 ? _mnAccess16.getSlots().get(1).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnVal) {
					ItemStack itemstack = (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess16 ? _mnAccess16.getSlots().get(1).getItem() : ItemStack.EMPTY).copy()));
					// Under the gate this count is 1.
					itemstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_mnVal.getSlots().get(11).getItem().copy());
					_mnVal.getSlots().get(11).set(itemstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to output slot 12.
			if ((((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess18 ? _mnAccess18.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess20 ? _mnAccess20.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnVal) {
					ItemStack itemstack = (((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess22 ? _mnAccess22.getSlots().get(2).getItem() : ItemStack.EMPTY).copy()));
					// getAmountInGUISlot returns 64 here, so a kept slot-2 stack moves to slot 12
					// whole, not as a single item.
					itemstack.setCount(getAmountInGUISlot(entity, 2));
					// An existing stack in slot 12 is returned to the inventory before it is
					// replaced, as with slot 10.
					_player.getInventory().placeItemBackInInventory(_mnVal.getSlots().get(12).getItem().copy());
					_mnVal.getSlots().get(12).set(itemstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to output slot 13 with the same copy-then-replace steps.
			if ((((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess24 ? _mnAccess24.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess26 ? _mnAccess26.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnVal) {
					ItemStack itemstack = (((entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess28 ? _mnAccess28.getSlots().get(3).getItem() : ItemStack.EMPTY).copy()));
					itemstack.setCount(getAmountInGUISlot(entity, 3));
					// The old slot-13 content is copied out before set replaces it.
					_player.getInventory().placeItemBackInInventory(_mnVal.getSlots().get(13).getItem().copy());
					_mnVal.getSlots().get(13).set(itemstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14.
			if ((((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess30 ? _mnAccess30.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess32 ? _mnAccess32.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnVal) {
					ItemStack itemstack = (((entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess34 ? _mnAccess34.getSlots().get(4).getItem() : ItemStack.EMPTY).copy()));
					itemstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mnVal.getSlots().get(14).getItem().copy());
					_mnVal.getSlots().get(14).set(itemstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15.
			if ((((entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess36 ? _mnAccess36.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck37 && _plrCldCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess38 ? _mnAccess38.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnVal) {
					ItemStack itemstack = (((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess40 ? _mnAccess40.getSlots().get(5).getItem() : ItemStack.EMPTY).copy()));
					itemstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mnVal.getSlots().get(15).getItem().copy());
					_mnVal.getSlots().get(15).set(itemstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16.
			if ((((entity instanceof Player _plrCldCheck41 && _plrCldCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess42 ? _mnAccess42.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck43 && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess44 ? _mnAccess44.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnVal) {
					ItemStack itemstack = (((entity instanceof Player _plrCldCheck45 && _plrCldCheck45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess46 ? _mnAccess46.getSlots().get(6).getItem() : ItemStack.EMPTY).copy()));
					itemstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mnVal.getSlots().get(16).getItem().copy());
					_mnVal.getSlots().get(16).set(itemstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to output slot 17, the last of the eight input-to-output pairs.
			if ((((entity instanceof Player _plrCldCheck47 && _plrCldCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess48 ? _mnAccess48.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess50 ? _mnAccess50.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnVal) {
					ItemStack itemstack = (((entity instanceof Player _plrCldCheck51 && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccess52 ? _mnAccess52.getSlots().get(7).getItem() : ItemStack.EMPTY).copy()));
					itemstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mnVal.getSlots().get(17).getItem().copy());
					_mnVal.getSlots().get(17).set(itemstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Consumes all eight inputs only after the keep copies above have read them. Slot 8,
			// which holds the recipe, stays in place, and output slots 10 to 17 are not touched
			// here.
			if (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnVal) {
				_mnVal.getSlots().get(0).set(ItemStack.EMPTY);
				_mnVal.getSlots().get(1).set(ItemStack.EMPTY);
				_mnVal.getSlots().get(2).set(ItemStack.EMPTY);
				_mnVal.getSlots().get(3).set(ItemStack.EMPTY);
				_mnVal.getSlots().get(4).set(ItemStack.EMPTY);
				_mnVal.getSlots().get(5).set(ItemStack.EMPTY);
				_mnVal.getSlots().get(6).set(ItemStack.EMPTY);
				_mnVal.getSlots().get(7).set(ItemStack.EMPTY);
				// A single broadcast after all eight sets pushes the cleared slots to the client
				// together.
				_player1.containerMenu.broadcastChanges();
			}
			{
				// Sets this entity's score in objective 中途加材料1 to 0. If the level's scoreboard
				// lacks the objective, it is first created as a dummy integer objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				// getObjective returns null for an unknown name, and only then is addObjective
				// called, so an existing objective and its other scores are kept.
				if (_so == null) {
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name, so it is the same entry that
				// commands reach through that name. getOrCreatePlayerScore adds the entry if it is
				// missing, so set(0) always has a target.
				ScoreAccess _sc2 = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				_sc2.set(0);
			}
			{
				// The same reset is repeated for objective 中途加材料2, with lookup, creation if
				// missing and set to 0.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				ScoreAccess _sc2 = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
				_sc2.set(0);
			}
			// LianGuJinDu and lg_ke go back to 0, and GuFang is set to a fixed 260.0 rather than
			// derived from the slots. Each write is followed by markSyncDirty so the attachment is
			// flagged for syncing.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0.0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0.0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 260.0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The effect lasts 2 ticks at amplifier 1 (level II), with the ambient and
			// visible-particle flags both false. It is added only when the level is not client
			// side, so a client-side call changes nothing here.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, so an empty
	 * slot gives 0. The gate relies on this to tell exact counts apart, for example 64 against 63.
	 * The null test covers a slot that returns null instead of an empty stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnU) {
			ItemStack _slt = _mnU.getSlots().get(sltid).getItem();
			if (_slt != null) {
				return _slt.getCount();
			}
		}
		// Reached when the entity is not a player, its menu is some other type, or the slot holds
		// null, so every such case reads as an empty slot.
		return 0;
	}
}
